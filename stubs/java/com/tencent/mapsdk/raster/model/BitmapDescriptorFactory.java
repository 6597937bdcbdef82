// Stand-in for the Tencent raster map SDK's BitmapDescriptorFactory (com.tencent.mapsdk.raster.model).
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
