// Stand-in for the Smaato ad SDK, which no registry serves. It answers at once, on the calling thread.
package com.smaato.sdk.core;

import android.app.Application;
import android.text.TextUtils;

public class SmaatoSdk {

    // How long a loaded creative may wait before it expires.
    public static final long TTL_MILLIS = 5 * 60 * 1000;

    // Set by a test's or the example's own call: requests then get no ad.
    public static boolean noFill;

    private static String publisherId;

    public static void init(Application application, Config config, String publisherId) {
        SmaatoSdk.publisherId = publisherId;
    }

    // The stand-in serves every age alike.
    public static void setAge(int age) {
    }

    /**
     * The name of the error that a request for this ad space gets, or null when it fills.
     */
    public static String requestError(String adSpaceId) {
        if (TextUtils.isEmpty(publisherId) || TextUtils.isEmpty(adSpaceId)) {
            return "INVALID_REQUEST";
        }
        return noFill ? "NO_AD_AVAILABLE" : null;
    }
}
