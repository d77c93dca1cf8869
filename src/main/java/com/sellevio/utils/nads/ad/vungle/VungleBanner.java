/*
 * Adapts the Vungle Banners API to BannerAdAdapter. loadAd refuses to run until VungleSDK reports
 * initialization, parses a placement id from the configured ad id, and asks Banners.loadBanner for
 * a size picked from the banner style. On onAdLoad the callback checks Banners.canPlayAd and, when
 * the ad is playable, replaces any earlier VungleBanner view with a new one bound to playCallback;
 * getBannerView then returns that view. The two callbacks share the base class's ready and loading
 * flags and report outcomes through adsListener, and an old view is destroyed before being
 * dropped, both on reload and on load error.
 */
package com.sellevio.utils.nads.ad.vungle;

import android.text.TextUtils;
import android.view.View;

import com.fineboost.utils.DLog;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.BannerAdAdapter;
import com.sellevio.utils.nads.service.AdConfigService;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleBanner extends BannerAdAdapter {

    /**
     * Kept in a field because onAdLoad reuses it to fetch the banner view; it starts empty and is
     * replaced on each load.
     */
    String placementId = "";

    com.vungle.warren.VungleBanner vungleBanner;

    /**
     * Created on each load; onAdLoad reads its size, and loadAd sets that size before issuing the
     * request that leads to the callback.
     */
    AdConfig adConfig;

    @Override
    public void loadAd() {
        // Without adData there is no id to parse, so the load stops with loading cleared and no
        // callback.
        if (adData == null) {
            loading = false;
            return;
        }
        try {
            // This does not start init itself; while VungleSDK is not initialized, the load just
            // returns.
            if (!VungleSDK.isVungleInitialized) {
                if (DLog.isDebug()) {
                    DLog.d("VungleBanner", "load ad", "vungle", "banner", null, " vungle is initializing, ad loading return !");
                }
                loading = false;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            DLog.e("VungleBanner_Initialized error : " + e);
        }

        placementId = VungleSDK.parsePlacementId(((AdBase) adData).adId);
        
        if (DLog.isDebug()) {
            DLog.d("VungleBanner_loadAd_placementId: " + placementId);
        }
        try {
            if (!TextUtils.isEmpty(placementId)) {
                // loading is set true only on the path that actually issues a request.
                loading = true;
                adsListener.onAdStartLoad(adData);
                adConfig = new AdConfig();    
                // Style 0 requests BANNER and any other style requests BANNER_LEADERBOARD,
                // following the same style rule as the Smaato banner.
                if(AdConfigService.banner_style == 0){
                    adConfig.setAdSize(AdConfig.AdSize.BANNER);
                } else {
                    adConfig.setAdSize(AdConfig.AdSize.BANNER_LEADERBOARD);
                }
                // The size passed here is read again from adConfig in onAdLoad, so the playability
                // check and getBanner use the size that was requested.
                Banners.loadBanner(placementId, adConfig.getAdSize(), loadCallback);
            } else {
                loading = false;
                adsListener.onAdError(adData, "VungleBanner_AdStartLoad error, placementId is null", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            DLog.e("VungleBanner_loadAd error : " + e);
        }
    }

    @Override
    public View getBannerView() {
        return vungleBanner;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * LoadAdCallback 这是该SDK向服务器发出请求并由publiisher下载指定的广告。它提供实时的过程和用户都知道广告已成功获得或正在出错。
     */
    private LoadAdCallback loadCallback = new LoadAdCallback() {
        
        @Override
        public void onAdLoad(String id) {
            DLog.d("VungleBanner onAdLoad_placementId: " + id);

            // A load callback alone is not treated as fill; the banner must also be playable at
            // this size, otherwise it is reported as no fill.
            boolean canPlayAd = Banners.canPlayAd(id, adConfig.getAdSize());
            DLog.d("VungleBanner onAdLoad_Banners.canPlayAd is : " + canPlayAd);

            if (canPlayAd) {
                loading = false;
                ready = true;
                // The previous view is destroyed before being replaced, so only one banner view is
                // held at a time.
                if(vungleBanner!=null) {
                  vungleBanner.destroyAd();
                  vungleBanner = null;
                }
              vungleBanner = Banners.getBanner(placementId, adConfig.getAdSize(), playCallback);
                adsListener.onAdLoadSucceeded(adData);
            } else {
                loading = false;
                ready = false;
                adsListener.onAdNoFound(adData);
            }
        }

        @Override
        public void onError(String id, VungleException e) {
            loading = false;
            ready = false;
            adsListener.onAdError(adData, e.getLocalizedMessage(), null);
            DLog.d("VungleBanner LoadAdCallback_onError_placementId: " + id + " exception: " + e.getLocalizedMessage());
            // A failed reload also tears down any view from an earlier fill, so getBannerView
            // returns null afterwards.
            if (vungleBanner != null) {
                vungleBanner.destroyAd();
                vungleBanner = null;
            }
        }
    };

    /**
     * 广告播放回调
     */
    PlayAdCallback playCallback = new PlayAdCallback() {

        @Override
        public void onAdStart(String id) {
            // ready clears when the banner starts playing, so the displayed banner is not offered
            // again.
            ready = false;
            adsListener.onAdShow(adData);
        }

        @Override
        public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
            if (DLog.isDebug()) {
                DLog.d("VungleBanner onAdEnd completed: " + completed + " isCTAClicked: " + isCTAClicked);
            }
        }
        
        @Override
        public void onAdEnd(String id) {
            // The single-argument onAdEnd is the one that reports the close and resets the flags;
            // the three-argument overload only logs.
            ready = false;
            loading = false;
            adsListener.onAdClosed(adData);
        }

        @Override
        public void onAdClick(String id) {
            adsListener.onAdClicked(adData);
        }

        @Override
        public void onAdRewarded(String id) {
            if (DLog.isDebug()) {
                DLog.d("VungleBanner _onAdRewarded");
            }
        }

        @Override
        public void onAdLeftApplication(String id) {
            if (DLog.isDebug()) {
                DLog.d("VungleBanner _onAdLeftApplication");
            }
        }

        @Override
        public void onError(String id, VungleException e) {
            // Playback errors clear ready but leave loading and the view untouched.
            ready = false;
            adsListener.onAdError(adData, e.getMessage(), null);
            if (DLog.isDebug()) {
                DLog.d("VungleBanner _onError, exception: " + e.getMessage());
            }
        }
    };

    @Override
    public String getName() {
        return "vungle";
    }
}
