// Stand-in for the Tencent raster map SDK's MarkerOptions (com.tencent.mapsdk.raster.model).
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {
    private LatLng position;

    /**
     * Dropped here; the real options keep anchor, icon and draggable.
     */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
