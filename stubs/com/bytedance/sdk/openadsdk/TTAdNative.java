// Stand-in for the TouTiao ad SDK, which no registry serves: ad requests.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdNative {

    public interface BannerAdListener {

        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Calls back before returning, unlike the real SDK, which requests over the network.
     */
    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(40004, "code id is empty");
        } else {
            listener.onBannerAdLoad(TTAdSdk.noFill ? null : new TTBannerAd(context));
        }
    }
}
