// Stand-in for the Tencent raster map SDK's MapActivity (com.tencent.tencentmap.mapsdk.map): the Activity base of map screens.
package com.tencent.tencentmap.mapsdk.map;

import android.app.Activity;

public class MapActivity extends Activity {
}
