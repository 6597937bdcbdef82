// Stand-in for Tencent MTA's StatService (com.tencent.stat): page analytics, which record nothing here.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
