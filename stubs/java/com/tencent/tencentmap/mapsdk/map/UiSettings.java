// Stand-in for the Tencent raster map SDK's UiSettings (com.tencent.tencentmap.mapsdk.map): nothing is drawn,
// so these settings change nothing.
package com.tencent.tencentmap.mapsdk.map;

public class UiSettings {
    public void setLogoPosition(int position) {
    }

    public void setScaleViewPosition(int position) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
