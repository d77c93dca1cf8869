/*
 * Adapts the Vungle interstitial API to InterstitialAdAdapter. loadAd waits for VungleSDK
 * initialization, then asks Vungle.loadAd to cache an ad for the placement parsed from adData.
 * Readiness is asked per placement through isReady(String), which queries Vungle.canPlayAd and may
 * switch adData to the matching record returned by VungleSDK.findAdData. show then plays the
 * placement taken from adData, and loadCallback and playCallback feed the inherited flags and
 * adsListener.
 */
package com.sellevio.utils.nads.ad.vungle;

import android.text.TextUtils;

import com.fineboost.utils.DLog;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.InterstitialAdAdapter;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleInterstitial extends InterstitialAdAdapter {

    @Override
    public void loadAd() {
        if (adData == null) {
            loading = false;
            return;
        }
        // No init is started here; while VungleSDK is not initialized, every load returns with
        // loading cleared.
        if (!VungleSDK.isVungleInitialized) {
            if (DLog.isDebug()) {
                DLog.d("VungleInterstitial", "load ad", "vungle", "interstitial", null, " vungle is initializing, ad loading return !");
            }
            loading = false;
            return;
        }

        String placementId = VungleSDK.parsePlacementId(((AdBase) adData).adId);
        if (DLog.isDebug()) {
            DLog.d("VungleInterstitial_loadAd_placementId: " + placementId);
        }
        if (!TextUtils.isEmpty(placementId)) {
            loading = true;
            adsListener.onAdStartLoad(adData);
            // The placement id alone identifies the cached ad, and Vungle.canPlayAd later checks
            // it by the same id.
            Vungle.loadAd(placementId, loadCallback);
        } else {
            loading = false;
            adsListener.onAdError(adData, "VungleInterstitial AdStartLoad error, placementId is null", null);
        }
    }

    @Override
    public boolean isReady(String placementId) {
        boolean canPlayAd = false;
        try {
            // The argument is parsed the same way as adData's ad id, so callers pass the full
            // configured id rather than the bare placement.
            placementId = VungleSDK.parsePlacementId(placementId);
            if (!TextUtils.isEmpty(placementId)) {
                canPlayAd = Vungle.canPlayAd(placementId);
                if (canPlayAd) {
                    // For a playable placement, adData is swapped to the stored interstitial
                    // record for it, so the next show and all callbacks report against that
                    // record; if none is found, adData stays as it was.
                    AdBase ad = VungleSDK.findAdData("interstitial", placementId);
                    if (ad != null) {
                        adData = ad;
                    }
                }
            } else if (DLog.isDebug()) {
                DLog.d("VungleInterstitial_show error, placementId is null");
            }
        } catch (Exception e) {
            // Any exception leaves canPlayAd false, so the placement reads as not ready.
            DLog.d("VungleInterstitial_ready Exception!");
        }
        return canPlayAd;
    }

    @Override
    @Deprecated
    public boolean isReady() {
        // The no-argument form always returns false, so readiness must be asked with a placement
        // id.
        return false;
    }

    @Override
    public void show(String placementId) {
        AdConfig adConfig = new AdConfig();
        // The placementId argument is overwritten here: the placement played always comes from
        // adData, which isReady(String) may just have changed.
        placementId = VungleSDK.parsePlacementId(((AdBase) adData).adId);
        if (DLog.isDebug()) {
            DLog.d( "VungleInterstitial_show_placementId: " + placementId);
        }

        if (!TextUtils.isEmpty(placementId)) {
           
            try {
                // Exceptions thrown here are only logged; errors the SDK reports later arrive
                // through playCallback.onError.
                Vungle.playAd(placementId, adConfig, playCallback);
            } catch(Exception e){
                DLog.e(e);
            }
        } else {
            adsListener.onAdError(adData, "VungleInterstitial_show error, placementId is null", null);
        }
    }

    /**
     * 这是该SDK向服务器发出请求并由publiisher下载指定的广告。它提供实时的过程和用户都知道广告已成功获得或正在出错。
     */

    private final LoadAdCallback loadCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String id) {

            // ready is set on the load callback alone; playability is checked later, in
            // isReady(String).
            loading = false;
            ready = true;
            adsListener.onAdLoadSucceeded(adData);
        }

        @Override
        public void onError(String id, VungleException cause) {
            loading = false;
            ready = false;
            adsListener.onAdError(adData, cause.getLocalizedMessage(), null);
        }
    };

    /**
     * 广告播放回调
     */
    protected final PlayAdCallback playCallback = new PlayAdCallback() {
        @Override
        public void onAdStart(String id) {
            ready = false;
            adsListener.onAdShow(adData);
        }

        @Override
        public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
            DLog.d("VungleInterstitial onAdEnd completed: " + completed + " isCTAClicked: " + isCTAClicked);
        }

        @Override
        public void onAdEnd(String id) {
            // Closing clears ready but leaves loading as it was.
            ready = false;
            adsListener.onAdClosed(adData);
        }

        @Override
        public void onAdClick(String id) {
            adsListener.onAdClicked(adData);
        }

        @Override
        public void onAdRewarded(String id) {
            DLog.d("VungleInterstitial _onAdRewarded");
        }

        @Override
        public void onAdLeftApplication(String id) {
            DLog.d("VungleInterstitial _onAdLeftApplication");
        }

        @Override
        public void onError(String id, VungleException cause) {
            loading = false;
            ready = false;
            adsListener.onAdError(adData, cause.getLocalizedMessage(), null);
        }
    };

    @Override
    public String getName() {
        return "vungle";
    }
}
