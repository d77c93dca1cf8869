/*
 * Adapts the TTAdSdk banner API to BannerAdAdapter. loadAd makes sure TouTiaoSDK init has been
 * attempted, builds an AdSlot from the code id parsed out of the configured ad id, and requests a
 * banner with bannerAdListener. A delivered TTBannerAd is kept in bannerAd, set to rotate and
 * given the click listener. getBannerView returns that ad's view, so it relies on a prior
 * successful load.
 */
package com.sellevio.utils.nads.ad.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.BannerAdAdapter;

public class TouTiaoBanner extends BannerAdAdapter {

    private TTAdNative adNative;

    TTBannerAd bannerAd;

    @Override
    public void loadAd() {
        // Unlike the Smaato adapters, the load continues right after initAd is triggered instead
        // of returning.
        if (!TouTiaoSDK.isInitTT) {
            TouTiaoSDK.initAd();
        }
        try {
            adNative = TTAdSdk.getAdManager().createAdNative(AppStart.mApp);

            String codeId = TouTiaoSDK.parseCodeId(((AdBase) adData).adId);

            // The slot allows deep links and declares 1080x1920 as the accepted image size for the
            // creative.
            AdSlot adSlot = new AdSlot.Builder()//
                    .setCodeId(codeId)//
                    .setSupportDeepLink(true)//
                    .setImageAcceptedSize(1080, 1920)//
                    .build();
            adsListener.onAdStartLoad(adData);
            adNative.loadBannerAd(adSlot, bannerAdListener);

        } catch (Exception e) {
            // Any exception during setup is reported to adsListener as an error, whereas the
            // Smaato adapters only log.
            e.printStackTrace();
            loading = false;
            adsListener.onAdError(adData, "TouTiaoBanner loadAd is Exception", e);
            DLog.e(e);
        }
    }

    @Override
    public View getBannerView() {
        return bannerAd.getBannerView();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * 广告加载回调
     */
    private TTAdNative.BannerAdListener bannerAdListener = new TTAdNative.BannerAdListener() {

        @Override
        public void onError(int error, String message) {
            loading = false;
            adsListener.onAdError(adData, message, null);
        }

        @Override
        public void onBannerAdLoad(TTBannerAd ad) {
            loading = false;
            // A success callback carrying a null ad is reported as no fill rather than as an
            // error.
            if (ad == null) {
                loading = false;
                ready = false;
                adsListener.onAdNoFound(adData);
                return;
            }
            ready = true;
            bannerAd = ad;
            // 30 * 1000 ms sets a 30-second rotation interval for the banner.
            bannerAd.setSlideIntervalTime(30 * 1000);
            bannerAd.setBannerInteractionListener(interactionListener);
            adsListener.onAdLoadSucceeded(adData);

        }
    };

    TTBannerAd.AdInteractionListener interactionListener = new TTBannerAd.AdInteractionListener() {
        // Show events are ignored here; only clicks are forwarded to adsListener.
        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onAdClicked(View view, int type) {
            adsListener.onAdClicked(adData);
        }
    };

    @Override
    public String getName() {
        return "toutiao";
    }
}
