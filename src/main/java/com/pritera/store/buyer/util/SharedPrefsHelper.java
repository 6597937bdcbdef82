/*
 * Static helpers over one private SharedPreferences file named after the app's package. The file
 * is opened from App on first use and then kept in the prefs field. Every write commits
 * synchronously before returning. Every read falls back to a fixed default when the key is absent:
 * null, -1, false or 0f.
 */
package com.pritera.store.buyer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritera.store.buyer.App;

@SuppressWarnings("unused")
public class SharedPrefsHelper {

    public static void remove(String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(key);
        editor.commit();
    }

    public static void putFloat(String key, float value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putFloat(key, value);
        editor.commit();
    }


    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * value is unboxed, so a null Boolean throws NullPointerException.
     */
    public static void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }


    public static String getString(String key) {
        return getPrefs().getString(key, null);
    }

    public static int getInt(String key) {
        // -1 marks a missing key, so a stored -1 cannot be told apart from none.
        return getPrefs().getInt(key, -1);
    }

    public static boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public static Float getFloat(String key) {
        return getPrefs().getFloat(key, 0f);
    }

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = App.getInstance().getSharedPreferences(App.getInstance().getPackageName(), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private static SharedPreferences prefs;

}
