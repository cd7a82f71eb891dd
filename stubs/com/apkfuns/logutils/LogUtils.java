// Stand-in for the LogUtils library (com.apkfuns.logutils.LogUtils): debug logging through
// android.util.Log, with optional String.format arguments.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    /** Logs {@code message} at debug level; with {@code args}, it is a String.format pattern. */
    public static void d(String message, Object... args) {
        String text = message;
        if (message != null && args != null && args.length > 0) {
            text = String.format(message, args);
        }
        Log.d(TAG, String.valueOf(text));
    }
}
