// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation): the device
// position is the one set by -Dlocation.lat/lng/city/district, one fix per request.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * Posts one fix to the listener on the main thread, unless removeUpdates comes first. Returns
     * 0, success.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        // Posts a single fix, tagged with the listener so removeUpdates can cancel it; the real
        // SDK keeps sending fixes until removeUpdates.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                final double lat = Double.parseDouble(System.getProperty("location.lat", "31.231800"));
                final double lng = Double.parseDouble(System.getProperty("location.lng", "121.475300"));
                final String city = System.getProperty("location.city", "上海市");
                final String district = System.getProperty("location.district", "黄浦区");
                listener.onLocationChanged(new TencentLocation() {
                    @Override
                    public double getLatitude() { return lat; }
                    @Override
                    public double getLongitude() { return lng; }
                    @Override
                    public String getCity() { return city; }
                    @Override
                    public String getDistrict() { return district; }
                }, TencentLocation.ERROR_OK, "OK");
            }
        }, listener, SystemClock.uptimeMillis());
        // Always 0 here; the real SDK returns a non-zero code when a request cannot start.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }
}
