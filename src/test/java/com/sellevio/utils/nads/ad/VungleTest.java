/*
 * Checks the Vungle banner and interstitial adapters through Host. Each test starts with the
 * Vungle app id in the meta-data and runs VungleSDK.init, so the adapters find the flag set. A
 * test that calls Host.start again drops both the id and the flag. The tests cover adapters
 * waiting for init, the banner's show, click and close calls, errors that drop the held banner,
 * and an interstitial that keeps the ad data it loaded after the host hands it new data.
 */
package com.sellevio.utils.nads.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fineboost.core.plugin.AppStart;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.vungle.VungleBanner;
import com.sellevio.utils.nads.ad.vungle.VungleInterstitial;
import com.sellevio.utils.nads.ad.vungle.VungleSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VungleTest {

    private final Host host = new Host();

    @Before
    public void start() {
        Host.start(Host.VUNGLE_ID);
        // The first test's opening assertion shows that this init sets the flag before it returns.
        VungleSDK.init();
    }

    @Test
    public void initNeedsTheAppIdAndAdaptersWaitForIt() {
        assertTrue(VungleSDK.isVungleInitialized);

        Host.start();
        VungleSDK.init();
        // Without the id, init leaves the flag false, and the adapters then report nothing, not
        // even onAdStartLoad.
        assertFalse(VungleSDK.isVungleInitialized);
        host.hand(new VungleBanner(), "vungle", "banner", "vungle_B1").loadAd();
        host.hand(new VungleInterstitial(), "vungle", "interstitial", "vungle_I1").loadAd();
        assertEquals(Collections.emptyList(), host.calls);
    }

    @Test
    public void bannerLoadsShowsAndReportsClickAndClose() {
        VungleBanner banner = host.hand(new VungleBanner(), "vungle", "banner", "vungle_B1");
        banner.loadAd();
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded"), host.calls);
        assertTrue(banner.isReady());

        View view = banner.getBannerView();
        // The view comes back sized in pixels: 320 dp at density 2 is 640.
        assertEquals((int) (320 * AppStart.mApp.getResources().getDisplayMetrics().density), view.getLayoutParams().width);
        Host.show(view);
        view.performClick();
        Host.remove(view);
        // onAdClosed is checked only after the view has been taken off the screen.
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded", "onAdShow", "onAdClicked", "onAdClosed"), host.calls);
    }

    @Test
    public void bannerErrorsDropTheHeldBanner() {
        VungleBanner banner = host.hand(new VungleBanner(), "vungle", "banner", "vungle");
        banner.loadAd();
        // An adId with nothing after the name leaves the placement null, which is reported as an
        // error with no onAdStartLoad.
        assertEquals(Collections.singletonList("onAdError: VungleBanner_AdStartLoad error, placementId is null"), host.calls);

        host.calls.clear();
        ((AdBase) banner.adData).adId = "vungle_B1";
        banner.loadAd();
        // The SDK loses its init while the flag still says it has it.
        Host.start();
        VungleSDK.init();
        // The flag is forced true so the adapter calls into a Vungle that is not initialised; that
        // failure must also drop the banner held from the earlier load.
        VungleSDK.isVungleInitialized = true;
        banner.loadAd();
        assertNull(banner.getBannerView());
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded", "onAdStartLoad",
                "onAdError: Vungle is not initialised"), host.calls);
    }

    @Test
    public void interstitialReadyPointsAtTheLoadedAdAndShows() {
        VungleInterstitial interstitial = host.hand(new VungleInterstitial(), "vungle", "interstitial", "vungle_I1");
        AdBase loaded = (AdBase) interstitial.adData;
        interstitial.loadAd();
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded"), host.calls);

        // Handing new data replaces adData, but only the loaded placement is ready, and after
        // these checks adData is the loaded ad again, so show reports against it.
        host.hand(interstitial, "vungle", "interstitial", "vungle_I2");
        assertFalse(interstitial.isReady("vungle_I2"));
        assertTrue(interstitial.isReady("vungle_I1"));
        assertSame(loaded, interstitial.adData);
        interstitial.show("level_end");
        Host.idle();
        Host.clickAndCloseDialog();
        // Showing uses up the cached ad.
        assertFalse(interstitial.isReady("vungle_I1"));
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded", "onAdShow", "onAdClicked", "onAdClosed"), host.calls);
    }

    @Test
    public void interstitialErrorsOnLoadAndShow() {
        VungleInterstitial interstitial = host.hand(new VungleInterstitial(), "vungle", "interstitial", "vungle_I1");
        // A show before any load reports the placement, I1, as not cached.
        interstitial.show("level_end");
        ((AdBase) interstitial.adData).adId = "vungle";
        interstitial.loadAd();
        // With the bare adId, load and show each report a null placement.
        interstitial.show("level_end");
        assertEquals(Arrays.asList("onAdError: placement I1 is not cached",
                "onAdError: VungleInterstitial AdStartLoad error, placementId is null",
                "onAdError: VungleInterstitial_show error, placementId is null"), host.calls);
    }
}
