// Stand-in for the TouTiao ad SDK, which no registry serves. It answers at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {

    // Set by a test's or the example's own call: banner requests then get no banner.
    public static boolean noFill;

    private static TTAdManager adManager;

    /**
     * Succeeds for a non-empty app id; a failed init leaves the SDK uninitialised.
     */
    public static boolean init(Context context, String appId) {
        adManager = TextUtils.isEmpty(appId) ? null : new TTAdManager();
        return adManager != null;
    }

    public static TTAdManager getAdManager() {
        if (adManager == null) {
            throw new IllegalStateException("TTAdSdk is not initialised");
        }
        return adManager;
    }
}
