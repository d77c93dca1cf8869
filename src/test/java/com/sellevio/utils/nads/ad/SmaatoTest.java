/*
 * Drives the Smaato banner and interstitial adapters through Host, as the mediation host would,
 * and checks the listener calls each one makes. Each test starts from Host.start with only the
 * publisher id key in the app's meta-data. That call also clears every init flag, the no-fill
 * switches and the configured ads. The tests rely on a first loadAd that only starts init, so on a
 * fresh start nothing is reported until a second call. Expiry is driven by advancing the main
 * looper by the SDK's TTL.
 */
package com.sellevio.utils.nads.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.fineboost.core.plugin.AppStart;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.smaato.SmaatoBanner;
import com.sellevio.utils.nads.ad.smaato.SmaatoInterstital;
import com.sellevio.utils.nads.ad.smaato.SmaatoSDK;
import com.sellevio.utils.nads.service.AdConfigService;
import com.smaato.sdk.core.SmaatoSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SmaatoTest {

    /**
     * JUnit builds a new instance for each test method, so calls holds only this test's listener
     * calls.
     */
    private final Host host = new Host();

    @Before
    public void start() {
        // Only the Smaato key gets an id, so the other networks see none.
        Host.start(Host.SMAATO_ID);
    }

    @Test
    public void initNeedsThePublisherIdAndStoresThePrivacyValues() {
        // With the publisher id present, init sets the flag and writes the default privacy values
        // that are asserted below, where none were stored.
        SmaatoSDK.init();
        assertTrue(SmaatoSDK.isInitSmatto);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppStart.mApp);
        assertEquals(0, prefs.getInt("IABTCF_gdprApplies", -1));
        assertEquals("1YNN", prefs.getString("IABUSPrivacy_String", null));

        // Values that a consent tool stored stay.
        prefs.edit().putInt("IABTCF_gdprApplies", 1).putString("IABUSPrivacy_String", "1YYN").commit();
        // The flag is reset so that the second init starts from the same state as the first, with
        // only the stored values changed.
        SmaatoSDK.isInitSmatto = false;
        SmaatoSDK.init();
        assertEquals(1, prefs.getInt("IABTCF_gdprApplies", -1));
        assertEquals("1YYN", prefs.getString("IABUSPrivacy_String", null));

        // With no keys the meta-data is empty and the flag is false again, so init has no
        // publisher id to use.
        Host.start();
        SmaatoBanner banner = host.hand(new SmaatoBanner(), "smaato", "banner", "smaato_123");
        // Two loads, as the first only starts init; without the id neither load reports anything
        // and the flag stays false.
        banner.loadAd();
        banner.loadAd();
        assertFalse(SmaatoSDK.isInitSmatto);
        assertEquals(Collections.emptyList(), host.calls);
    }

    @Test
    public void bannerLoadsOnTheSecondCallAndReportsClicks() {
        SmaatoBanner banner = host.hand(new SmaatoBanner(), "smaato", "banner", "smaato_123");
        // The first load only starts init and reports nothing.
        banner.loadAd();
        assertEquals(Collections.emptyList(), host.calls);
        banner.loadAd();
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded"), host.calls);
        assertTrue(banner.isReady());

        View view = banner.getBannerView();
        // Once the view has been taken, isReady answers false until another load.
        assertFalse(banner.isReady());
        Host.show(view);
        view.performClick();
        // The click is reported, but attaching the view added no onAdShow to the list.
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded", "onAdClicked"), host.calls);
    }

    @Test
    public void bannerSizeErrorsAndExpiry() {
        // Widths are set in pixels, the dp size times this density; 728 dp at density 1.5 gives
        // 1092.
        float density = AppStart.mApp.getResources().getDisplayMetrics().density;
        SmaatoBanner banner = host.hand(new SmaatoBanner(), "smaato", "banner", "smaato");
        banner.loadAd();
        banner.loadAd();
        // An adId with nothing after the name gives no listener call at all, not even
        // onAdStartLoad.
        assertEquals(Collections.emptyList(), host.calls);

        ((AdBase) banner.adData).adId = "smaato__x";
        banner.loadAd();
        // This adId does reach a request, which is rejected, and the error is reported by its enum
        // name.
        assertEquals(Arrays.asList("onAdStartLoad", "onAdError: INVALID_REQUEST"), host.calls);

        host.calls.clear();
        // Any non-zero style selects the 728x90 size, which the width check below confirms.
        AdConfigService.banner_style = 1;
        ((AdBase) banner.adData).adId = "smaato_123";
        // One load is enough here, as init already happened earlier in this test.
        banner.loadAd();
        assertTrue(banner.isReady());
        assertEquals((int) (728 * density), banner.getBannerView().getLayoutParams().width);
        banner.loadAd();
        // Each of the two successful loads posted its own expiry, so only the last recorded call
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SmaatoSdk.TTL_MILLIS));
        assertFalse(banner.isReady());
        // The expiry arrives as an error with this exact message, double space included, and it
        // also clears ready.
        assertEquals("onAdError: SmaatoBanner is  onAdTTLExpired", host.calls.get(host.calls.size() - 1));
    }

    @Test
    public void interstitialShowsOnTheActivityAndReportsClickAndClose() {
        SmaatoInterstital interstitial = host.hand(new SmaatoInterstital(), "smaato", "interstitial", "smaato_456");
        interstitial.loadAd();
        interstitial.loadAd();
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded"), host.calls);
        assertTrue(interstitial.isReady("level_end"));

        // show records the placement as the ad data's page before the adapter shows; idling lets
        // the Dialog appear.
        interstitial.show("level_end");
        Host.idle();
        assertEquals("level_end", ((AdBase) interstitial.adData).page);
        // Showing uses up the loaded ad.
        assertFalse(interstitial.isReady());
        // Clicking the Dialog's content and then dismissing it adds onAdClicked and then
        // onAdClosed, after the onAdShow from showing.
        Host.clickAndCloseDialog();
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded", "onAdShow", "onAdClicked", "onAdClosed"), host.calls);
    }

    @Test
    public void interstitialErrorsAndExpiry() {
        SmaatoInterstital interstitial = host.hand(new SmaatoInterstital(), "smaato", "interstitial", "smaato__x");
        interstitial.loadAd();
        interstitial.loadAd();
        // Two loads give a single report: the first only starts init, and the second's request
        // fails.
        assertEquals(Arrays.asList("onAdStartLoad", "onAdError: INVALID_REQUEST"), host.calls);

        host.calls.clear();
        ((AdBase) interstitial.adData).adId = "smaato_456";
        interstitial.loadAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SmaatoSdk.TTL_MILLIS));
        assertFalse(interstitial.isReady());
        // The interstitial's expiry message has a different form from the banner's, so each is
        // matched exactly.
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded",
                "onAdError: SmaatoInterstital onAdTTLExpired is A Creative resource‘ s TTL expired."), host.calls);
    }
}
