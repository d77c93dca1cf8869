/*
 * Adapts the Smaato interstitial SDK to the InterstitialAdAdapter contract. loadAd waits for
 * SmaatoSDK setup in the same way as the banner, then resolves the ad space id and asks
 * Interstitial.loadAd to fetch a creative, passing the listener below. The listener keeps the
 * loaded InterstitialAd in a field that show later uses, and mirrors each SDK event into the
 * inherited ready and loading flags and the adsListener callbacks. The expected order is load,
 * wait for onAdLoaded, then show; calling show before that only logs.
 */
package com.sellevio.utils.nads.ad.smaato;

import androidx.annotation.NonNull;

import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.InterstitialAdAdapter;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class SmaatoInterstital extends InterstitialAdAdapter {

    private String adSpaceId;
    /**
     * Set only by onAdLoaded; it holds the last creative the SDK delivered and is what show plays
     * on the current activity.
     */
    InterstitialAd interstitialAd;

    @Override
    public void loadAd() {
        // When setup has not finished, the call starts init and returns with loading cleared and
        // nothing reported, leaving a later loadAd to retry.
        if (SmaatoSDK.isInitSmatto == false) {
            SmaatoSDK.init();
            loading = false;
            DLog.d("SmaatoInterstital  has not been initialized or is in the process of initialization, and no results are obtained. This loading ad return!");
            return;
        }
        try {
            // Uses the part after the first underscore of the configured id; for example, "a_42"
            // gives "42".
            adSpaceId = SmaatoSDK.parseAdSpaceId(((AdBase) adData).adId);
            if (null == adSpaceId) {
                DLog.e("SmaatoInterstital load adSpaceId is null,This loading ad return!");
                return;
            }
            adsListener.onAdStartLoad(adData);
            Interstitial.loadAd(adSpaceId, eventListener);
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("SmaatoInterstital loadAd is Exception: " + e.getMessage());
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void show(String placement) {
        // The base show runs even when no creative has loaded yet, because it comes before the
        // null check.
        super.show(placement);
        try {
            if (interstitialAd != null) {
                interstitialAd.showAd(BaseAgent.currentActivity);
            } else {
                DLog.d("SmaatoInterstital show is mInterstitialAd null!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("SmaatoInterstital show is Exception: " + e.getMessage());
        }
    }
    

    private EventListener eventListener = new EventListener() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // The qualified this is needed because the callback parameter shadows the outer field
            // of the same name.
            SmaatoInterstital.this.interstitialAd = interstitialAd;
            ready = true;
            loading = false;
            adsListener.onAdLoadSucceeded(adData);
        }

        @Override
        public void onAdFailedToLoad(@NonNull InterstitialRequestError interstitialRequestError) {
            ready = false;
            loading = false;
            // Load failures wrap an InterstitialError, whose text becomes the error message passed
            // to adsListener.
            adsListener.onAdError(adData, interstitialRequestError.getInterstitialError().toString(), null);
        }

        @Override
        public void onAdError(@NonNull InterstitialAd interstitialAd, @NonNull InterstitialError interstitialError) {
            ready = false;
            loading = false;
            adsListener.onAdError(adData, interstitialError.toString(), null);
        }

        @Override
        public void onAdOpened(@NonNull InterstitialAd interstitialAd) {
            // Ready clears once the ad opens, so isReady reports false for the creative already on
            // screen, and another load is needed before the next show.
            ready = false;
            loading = false;
            adsListener.onAdShow(adData);
        }

        @Override
        public void onAdClosed(@NonNull InterstitialAd interstitialAd) {
            adsListener.onAdClosed(adData);
        }

        @Override
        public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
            adsListener.onAdClicked(adData);
        }

        @Override
        public void onAdImpression(@NonNull InterstitialAd interstitialAd) {
            DLog.d("SmaatoInterstital is onAdImpression!");
        }

        @Override
        public void onAdTTLExpired(@NonNull InterstitialAd interstitialAd) {
            // Expiry is reported through onAdError and clears ready, so callers treat the creative
            // as gone until a new load succeeds.
            ready = false;
            loading = false;
            adsListener.onAdError(adData, "SmaatoInterstital onAdTTLExpired is A Creative resource‘ s TTL expired.", null);
        }
    };

    @Override
    public String getName() {
        return "smaato";
    }
}
