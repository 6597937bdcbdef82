/*
 * Reads and writes user values under fixed keys through SharedPrefsHelper: shop id, an index,
 * phone number and location. Unset values come back as that helper's defaults: -1 for the ints and
 * null for the phone.
 */
package com.pritera.store.buyer.util;

import com.tencent.mapsdk.raster.model.LatLng;

public class UserPrefs {

    public static int getShopId() {
        return SharedPrefsHelper.getInt("shopId");
    }

    public static void clearShopId() {
        SharedPrefsHelper.remove("shopId");
    }

    public static void setIndex(int index){
        SharedPrefsHelper.putInt("EXTRA_KEY_INDEX",index);
    }


    public static int getIndex(){
        return SharedPrefsHelper.getInt("EXTRA_KEY_INDEX");
    }

    public static void setShopId(int shopId) {
        SharedPrefsHelper.putInt("shopId", shopId);
    }

    public static String getPhone() {
        return SharedPrefsHelper.getString("phone");
    }

    public static void setLocation(LatLng latLng) {
        // Coordinates are narrowed to float, which keeps about seven significant digits.
        SharedPrefsHelper.putFloat("lat", (float) latLng.getLatitude());
        SharedPrefsHelper.putFloat("lng", (float) latLng.getLongitude());
    }

    public static void setPhone(String phone) {
        SharedPrefsHelper.putString("phone", phone);
    }

    public static LatLng getLocation() {
        float lat = SharedPrefsHelper.getFloat("lat");
        float lng = SharedPrefsHelper.getFloat("lng");
        // Unset coordinates read as 0 and give null. Any value below 1, a negative longitude for
        // example, also gives null.
        if (lat < 1 || lng < 1) {
            return null;
        }
        return new LatLng(lat, lng);
    }

}
