/*
 * Gives the screen size in pixels and converts dp to pixels. The width and height methods read the
 * default display's metrics once into two static caches. They then pick the shorter or longer
 * cached side according to the current orientation, so the answer follows rotation without
 * querying the display again.
 */
package com.pritera.store.buyer.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * -1 marks the cache as unfilled; both methods refill it when either value is not positive.
     */
    private static int cachedWidth = -1;
    private static int cachedHeight = -1;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 作用: 获取屏幕宽度
     *
     * @param context 上下文环境
     * @return 屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        if (cachedWidth <= 0 || cachedHeight <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // If the window service is missing, dm keeps its zero defaults, so the method returns
            // 0 and the cache stays unfilled for the next call to retry.
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                display.getMetrics(dm);
            }
            cachedWidth = dm.widthPixels;
            cachedHeight = dm.heightPixels;
        }
        int width;
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                // Portrait takes the shorter side and landscape the longer, so a 1080x1920 cache
                // gives 1080 and 1920 respectively.
                width = cachedWidth < cachedHeight ? cachedWidth : cachedHeight;
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                width = cachedWidth > cachedHeight ? cachedWidth : cachedHeight;
                break;
            default:
                //can't get screen orientation, just return width
                Log.e("ContentValues", "can't get screen width!");
                // For an undefined or unknown orientation, the raw cached width is returned
                // whichever side is longer.
                width = cachedWidth;
                break;
        }

        return width;
    }

    /**
     * 作用: 将dp转换成px(像素)
     *
     * @param context 上下文环境
     * @param dp      dp数值
     * @return Dp转Px
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10dp at density 2.75
        // is 27.5 + 0.5, truncated to 28px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 作用: 获取屏幕高度
     *
     * @param context 上下文环境
     * @return 屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        if (cachedWidth <= 0 || cachedHeight <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // No null check here, so a null WindowManager throws NullPointerException on this
            // line.
            wm.getDefaultDisplay().getMetrics(dm);
            cachedWidth = dm.widthPixels;
            cachedHeight = dm.heightPixels;
        }
        int height;
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                // Portrait height is the longer side and landscape the shorter, so a 1080x1920
                // cache gives 1920 and 1080 respectively.
                height = cachedWidth > cachedHeight ? cachedWidth : cachedHeight;
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                height = cachedWidth < cachedHeight ? cachedWidth : cachedHeight;
                break;
            default:
                //can't get screen orientation, just return width
                Log.e("ContentValues", "can't get screen height!");
                height = cachedWidth;
                break;
        }
        return height;
    }
}
