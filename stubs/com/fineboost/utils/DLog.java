// Stand-in for the mediation host program's logger, which no registry serves: writes to the
// Android log.
package com.fineboost.utils;

import android.text.TextUtils;
import android.util.Log;

public class DLog {

    private static final String TAG = "NGAds";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String... parts) {
        Log.d(TAG, TextUtils.join(" ", parts));
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
