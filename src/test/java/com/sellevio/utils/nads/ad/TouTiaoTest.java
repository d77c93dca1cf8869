/*
 * Checks the TouTiao banner adapter: one load both inits and loads, a rejected code id and a
 * request with no fill are each reported, and a failed init reaches the listener as the
 * exception's text.
 */
package com.sellevio.utils.nads.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.toutiao.TouTiaoBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TouTiaoTest {

    private final Host host = new Host();

    @Before
    public void start() {
        Host.start(Host.TOUTIAO_ID);
    }

    @Test
    public void bannerInitsLoadsAndReportsClicks() {
        TouTiaoBanner banner = host.hand(new TouTiaoBanner(), "toutiao", "banner", "toutiao_789");
        banner.loadAd();
        // A single load reports both the start and the success.
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded"), host.calls);
        assertTrue(banner.isReady());

        View view = banner.getBannerView();
        Host.show(view);
        view.performClick();
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded", "onAdClicked"), host.calls);
    }

    @Test
    public void noFillSdkErrorAndFailedInit() {
        TouTiaoBanner banner = host.hand(new TouTiaoBanner(), "toutiao", "banner", "toutiao_789");
        banner.loadAd();
        ((AdBase) banner.adData).adId = "toutiao";
        banner.loadAd();
        // The rejected code id reports an error, yet ready stays true from the earlier successful
        // load.
        assertTrue(banner.isReady());
        TTAdSdk.noFill = true;
        ((AdBase) banner.adData).adId = "toutiao_789";
        banner.loadAd();
        // No fill arrives as a null banner, clears ready and is reported as onAdNoFound.
        assertFalse(banner.isReady());
        assertEquals(Arrays.asList("onAdStartLoad", "onAdLoadSucceeded", "onAdStartLoad",
                "onAdError: code id is empty", "onAdStartLoad", "onAdNoFound"), host.calls);

        host.calls.clear();
        // With no keys the app id is gone and the init flag is false, so init fails, getAdManager
        // throws, and the exception reaches the listener without onAdStartLoad.
        Host.start();
        banner.loadAd();
        assertEquals(Collections.singletonList("onAdError: TouTiaoBanner loadAd is Exception"
                + " (java.lang.IllegalStateException: TTAdSdk is not initialised)"), host.calls);
    }
}
