// Stand-in for speedviewlib (com.github.anastr:speedviewlib SpeedView), written for this project's
// callers: a plain View that keeps the speed it is set to and draws it as a needle on a dial.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    private static final float MAX_SPEED = 200f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the needle to speed at once (clamped to the dial's 0..200). */
    public void setSpeedAt(float speed) {
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 15f);
        paint.setColor(Color.GRAY);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, 135f, 270f, false, paint);
        double angle = Math.toRadians(135f + 270f * speed / MAX_SPEED);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        canvas.drawText(String.valueOf((int) speed), cx, cy + r * 0.6f, paint);
    }
}
