package com.sellevio.utils.nads.ad;

import android.view.View;

import com.sellevio.utils.nads.ad.smaato.SmaatoBanner;
import com.sellevio.utils.nads.ad.smaato.SmaatoInterstital;
import com.sellevio.utils.nads.ad.toutiao.TouTiaoBanner;
import com.sellevio.utils.nads.ad.vungle.VungleBanner;
import com.sellevio.utils.nads.ad.vungle.VungleInterstitial;
import com.sellevio.utils.nads.ad.vungle.VungleSDK;
import com.sellevio.utils.nads.service.AdConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: plays the mediation host's part for each of the five adapters, in an Activity that
 * Robolectric builds, and prints what each adapter reports and what isReady answers.
 * Run it with: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Host.start(Host.SMAATO_ID, Host.TOUTIAO_ID, Host.VUNGLE_ID);
        AdConfigService.banner_style = 0;
        VungleSDK.init();
        // A Smaato adapter's first loadAd only starts init; the banner's has done it for both.
        play(new SmaatoBanner(), "smaato", "banner", "smaato_130626424", 2);
        play(new SmaatoInterstital(), "smaato", "interstitial", "smaato_130626425", 1);
        play(new TouTiaoBanner(), "toutiao", "banner", "toutiao_945123456", 1);
        play(new VungleBanner(), "vungle", "banner", "vungle_BANNER-1234", 1);
        play(new VungleInterstitial(), "vungle", "interstitial", "vungle_INTER-5678", 1);
    }

    private static void play(AdAdapter adapter, String name, String type, String adId, int loads) {
        System.out.println(adapter.getClass().getSimpleName() + " (" + adapter.getName() + "):");
        Host host = new Host();
        host.out = System.out;
        host.hand(adapter, name, type, adId);
        for (int i = 0; i < loads; i++) {
            adapter.loadAd();
        }
        if (adapter instanceof BannerAdAdapter) {
            System.out.println("  isReady: " + adapter.isReady());
            View view = ((BannerAdAdapter) adapter).getBannerView();
            Host.show(view);
            view.performClick();
            Host.remove(view);
        } else {
            InterstitialAdAdapter interstitial = (InterstitialAdAdapter) adapter;
            System.out.println("  isReady: " + interstitial.isReady(adId));
            interstitial.show("main_menu");
            Host.idle();
            Host.clickAndCloseDialog();
        }
    }
}
