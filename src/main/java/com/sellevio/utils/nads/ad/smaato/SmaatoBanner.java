/*
 * Adapts the Smaato banner SDK to the BannerAdAdapter contract used by the ad layer. loadAd first
 * checks that the shared SmaatoSDK setup has finished; if not, it starts setup and gives up this
 * attempt, so a later loadAd call must retry. Once setup is done, requestBanner turns the
 * configured ad id into an ad space id, builds a BannerView on the current activity and loads it
 * at a size chosen from the configured banner style. The event listener sets the inherited ready
 * and loading flags and forwards results to adsListener, and getBannerView hands the view out
 * while clearing both flags.
 */
package com.sellevio.utils.nads.ad.smaato;

import android.view.View;

import androidx.annotation.NonNull;

import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.BannerAdAdapter;
import com.sellevio.utils.nads.service.AdConfigService;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

public class SmaatoBanner extends BannerAdAdapter {

    private String adSpaceId;

    private BannerView bannerView;
    private BannerAdSize adSize;

    @Override
    public void loadAd() {
        try {
            // isInitSmatto only becomes true after a successful SmaatoSDK.init, so a load that
            // finds it false starts init and returns without reporting anything to adsListener.
            if (SmaatoSDK.isInitSmatto == false) {
                SmaatoSDK.init();
                loading = false;
                DLog.d("SmaatoBanner  has not been initialized or is in the process of initialization, and no results are obtained. This loading advertisement return!");
                return;
            }
            requestBanner();
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("SmaatoBanner loadAd is Exception: " + e.getMessage());
        }
    }

    private void requestBanner() {
        // For example, an adId of "smaato_12345" yields "12345"; an id with no underscore gives
        // null and stops the load here.
        adSpaceId = SmaatoSDK.parseAdSpaceId(((AdBase) adData).adId);
        if (null == adSpaceId) {
            DLog.e("SmaatoBanner load adSpaceId is null,This loading ad return!");
            return;
        }
        try {
            bannerView = new BannerView(BaseAgent.currentActivity);        
            // Style 0 picks the 320x50 phone banner; any other value picks the 728x90 leaderboard.
            if (AdConfigService.banner_style == 0) {
                adSize = BannerAdSize.XX_LARGE_320x50;
            } else {
                adSize = BannerAdSize.LEADERBOARD_728x90;
            }
            // onAdStartLoad fires before the listener is attached and loadAd is called, so the
            // start is always reported ahead of success or failure.
            adsListener.onAdStartLoad(adData);
            bannerView.setEventListener(eventListener);
            bannerView.loadAd(adSpaceId, adSize);
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("SmaatoBanner load is Exception: " + e.getMessage());
        }
    }

    @Override
    public View getBannerView() {
        // Taking the view counts as using up this fill: both flags are cleared, so the adapter
        // reports not ready until another load succeeds.
        ready = false;
        loading = false;
        return bannerView;
    }

    @Override
    public boolean isReady() {
        return ready;
    }
        
    private BannerView.EventListener eventListener = new BannerView.EventListener() {

        @Override
        public void onAdLoaded(@NonNull BannerView bannerView) {
            ready = true;
            loading = false;
            adsListener.onAdLoadSucceeded(adData);
        }

        @Override
        public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {
            ready = false;
            loading = false;
            adsListener.onAdError(adData, bannerError.toString(), null);
        }

        @Override
        public void onAdImpression(@NonNull BannerView bannerView) {
            if (DLog.isDebug()) {
                DLog.d("SmaatoBanner is  onAdImpression!");
            }
        }

        @Override
        public void onAdClicked(@NonNull BannerView bannerView) {
            adsListener.onAdClicked(adData);
        }

        @Override
        public void onAdTTLExpired(@NonNull BannerView bannerView) {
            // TTL expiry treats the loaded creative as stale: it is reported as an error and ready
            // drops, so it must be loaded again.
            ready = false;
            loading = false;
            adsListener.onAdError(adData, "SmaatoBanner is  onAdTTLExpired", null);
        }
    };

    @Override
    public String getName() {
        return "smaato";
    }
}
