// Stand-in for the Google Maps SDK, written for this project's callers.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    /**
     * Public fields; the real class exposes these through getters.
     */
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
