// Stand-in for the Google Maps SDK, written for this project's callers.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker icon: either a bitmap or a default marker of the given hue. */
public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
