// Stand-in for the Smaato ad SDK, which no registry serves: interstitial requests.
package com.smaato.sdk.interstitial;

import com.smaato.sdk.core.SmaatoSdk;

public class Interstitial {

    public static void loadAd(String adSpaceId, EventListener listener) {
        String error = SmaatoSdk.requestError(adSpaceId);
        if (error != null) {
            listener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.valueOf(error)));
        } else {
            listener.onAdLoaded(new InterstitialAd(listener));
        }
    }
}
