// Stand-in for Realm Java 3.x RealmLog (io.realm.log): debug lines go to logcat.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    public static void debug(String message, Object... args) {
        Log.d("REALM_JAVA", String.format(message, args));
    }
}
