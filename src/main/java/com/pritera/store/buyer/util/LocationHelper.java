/*
 * Wraps the Tencent location and search SDKs behind static methods that report through one-method
 * callbacks. locateWithCallback stores a LatLngCallback and starts updates; the shared listener
 * passes each fix, or null on error, to that callback until stopLocationUpdates removes the
 * listener. reverseGeocodeWithCallback stores a PoiCallback and asks the search service for nearby
 * points of interest, passing the list or null to it. Each callback lives in a single static slot,
 * so a newer call replaces the earlier caller's callback.
 */
package com.pritera.store.buyer.util;

import android.util.Log;

import com.pritera.store.buyer.App;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.LatLng;

import java.util.List;

/**
 * 定位相关Helper类
 */
public class LocationHelper {
    private static TencentLocationRequest locationRequest;
    private static TencentLocationManager locationManager;
    /**
     * Set only by locateWithCallback. The listener calls it with no null check, so updates must be
     * started through that method, not through startLocationUpdates alone.
     */
    private static LatLngCallback callback;
    /**
     * Set by reverseGeocodeWithCallback. The search listener calls it unguarded, so a PoiCallback
     * must be stored before reverseGeocode runs.
     */
    private static PoiCallback poiCallback;
    static TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            // Any non-OK error code delivers null, so every LatLngCallback must handle a null
            // LatLng.
            if (error == TencentLocation.ERROR_OK) {
                Log.e("8", "定位成功 位置=" + tencentLocation.getLatitude() + "," + (tencentLocation.getLongitude()));
                callback.onLocated(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()));
            } else {
                callback.onLocated(null);
                Log.e("8", "定位失败");
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {
            Log.e("8", "定位状态发生改变");
        }
    };

    /**
     * 开始请求定位数据
     */
    public static void startLocationUpdates() {
        // The manager is created once from the application instance and reused. The request is
        // rebuilt on each call with TencentLocationRequest.create() and no further settings.
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(App.getInstance());
        }
        locationRequest = TencentLocationRequest.create();
        // The return code is only logged; callers get no value with which to detect a failed
        // registration.
        int code = locationManager.requestLocationUpdates(locationRequest, locationListener);
        Log.e("8", "注册定位返回code=" + code);
    }


    /**
     * 开始获取定位，同时定位成功后利用回调函数返回定位信息
     */
    public static void locateWithCallback(LatLngCallback callback) {
        // A null callback starts nothing, so the listener is never registered without a target
        // from this method.
        if (callback != null) {
            LocationHelper.callback = callback;
            startLocationUpdates();
        }
    }

    /**
     * 根据传入的Location，获取周边poi信息
     *
     */
    public static void reverseGeocode(Location location) {
        // A null location returns at once without calling the PoiCallback.
        if (location != null) {
            TencentSearch tencentSearch = new TencentSearch(App.getInstance());
            // get_poi(true) asks the reverse geocoder to include nearby POIs in result.pois.
            tencentSearch.geo2address(new Geo2AddressParam().location(location).get_poi(true), new HttpResponseListener() {
                @Override
                public void onSuccess(int i, BaseObject baseObject) {
                    // A null body on success produces no callback at all, while the failure path
                    // passes null.
                    if (baseObject != null) {
                        Log.e("8", "逆地址搜索成功");
                        Geo2AddressResultObject geo2AddressResultObject = (Geo2AddressResultObject) baseObject;
                        if (geo2AddressResultObject.result.pois != null) {
                            for (Geo2AddressResultObject.ReverseAddressResult.Poi poi : geo2AddressResultObject.result.pois) {
                                Log.e("8", "poi_title=" + poi.title + ",poi.address=" + poi.address);
                            }
                            poiCallback.onPoisReceived(geo2AddressResultObject.result.pois);
                        } else {
                            poiCallback.onPoisReceived(null);
                        }
                    }
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    Log.e("8", "逆地址搜索失败");
                    poiCallback.onPoisReceived(null);
                }
            });
        }
    }

    /**
     * 通过经纬度获取poi信息，同时利用poi回调函数返回周边poi信息
     */
    public static void reverseGeocodeWithCallback(Location location, PoiCallback poiCallback) {
        LocationHelper.poiCallback = poiCallback;
        reverseGeocode(location);
    }

    /**
     * 关闭定位的方法
     */
    public static void stopLocationUpdates() {
        if (locationManager != null) {
            // Removes the shared listener. The stored callbacks stay referenced, and a later
            // startLocationUpdates reports to the same LatLngCallback.
            locationManager.removeUpdates(locationListener);
            Log.e("8", "关闭定位");
        }
    }


    public interface PoiCallback {
        void onPoisReceived(List<Geo2AddressResultObject.ReverseAddressResult.Poi> pois);
    }

    public interface LatLngCallback {
        void onLocated(LatLng latLng);
    }

}
