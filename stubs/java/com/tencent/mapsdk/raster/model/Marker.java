// Stand-in for the Tencent raster map SDK's Marker (com.tencent.mapsdk.raster.model): a marker on a map.
package com.tencent.mapsdk.raster.model;

import java.util.List;

public class Marker {
    private final LatLng position;
    private final List<Marker> markers;

    /**
     * Made by TencentMap.addMarker; markers is the map's list, which remove leaves.
     */
    public Marker(MarkerOptions options, List<Marker> markers) {
        this.position = options.getPosition();
        this.markers = markers;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        markers.remove(this);
    }
}
