/*
 * A base container that reloads its ad on the main thread at a fixed interval.
 */
package com.nlbn.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import listeners.LoadFinishedListener;

/**
 * Ad container that loads again refreshSeconds after each finished load while it is attached.
 */
public abstract class BaseAdView extends FrameLayout {
    private final int refreshSeconds;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseAdView(Context context, int refreshSeconds, ViewGroup lastView) {
        super(context);
        this.refreshSeconds = refreshSeconds;
    }

    public abstract void loadAd(LoadFinishedListener finishListener);

    public void load() {
        // Clearing first keeps at most one reload pending when load is called again.
        handler.removeCallbacksAndMessages(null);
        loadAd(() -> {
            // A value of 30 reloads after 30000 ms; 0 or less loads only once.
            if (refreshSeconds > 0) handler.postDelayed(this::load, refreshSeconds * 1000L);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending reloads stop when the view leaves the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
