package com.sellevio.utils.nads.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.smaato.SmaatoSDK;
import com.sellevio.utils.nads.ad.toutiao.TouTiaoSDK;
import com.sellevio.utils.nads.ad.vungle.VungleSDK;
import com.sellevio.utils.nads.service.AdConfigService;
import com.smaato.sdk.core.SmaatoSdk;
import com.vungle.warren.Vungle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the mediation host's part for the tests and the example: it starts the app, hands an
 * adapter its ad's data and a listener, and records each call that the listener gets.
 */
public class Host {

    public static final String SMAATO_ID = "com.smaato.sdk.android.PUBLISHER_ID";
    public static final String TOUTIAO_ID = "com.bytedance.sdk.openadsdk.APP_ID";
    public static final String VUNGLE_ID = "com.vungle.warren.APP_ID";

    public final List<String> calls = new ArrayList<>();
    // Where each call is printed as well, when set.
    PrintStream out;

    // Records each call by its name, and an error with its message and exception.
    public final AdsListener listener = (AdsListener) Proxy.newProxyInstance(AdsListener.class.getClassLoader(),
            new Class<?>[] {AdsListener.class}, (proxy, method, args) -> {
                String call = method.getName();
                if (args.length == 3) {
                    call += ": " + args[1] + (args[2] == null ? "" : " (" + args[2] + ")");
                }
                calls.add(call);
                if (out != null) {
                    AdBase ad = (AdBase) args[0];
                    out.println("  " + call + "  [" + ad.name + " " + ad.type + " " + ad.adId + " page=" + ad.page + "]");
                }
                return null;
            });

    /**
     * Starts the app with an app id in its meta-data under each of these keys, and an Activity.
     */
    public static void start(String... idKeys) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        for (String key : idKeys) {
            metaData.putString(key, "app-" + key.length());
        }
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        AppStart.mApp = app;
        BaseAgent.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        SmaatoSDK.isInitSmatto = TouTiaoSDK.isInitTT = VungleSDK.isVungleInitialized = false;
        SmaatoSdk.noFill = TTAdSdk.noFill = Vungle.noFill = false;
        AdConfigService.banner_style = 0;
        AdConfigService.ads.clear();
    }

    /**
     * Configures an ad and hands it, with this listener, to the adapter.
     */
    public <T extends AdAdapter> T hand(T adapter, String name, String type, String adId) {
        AdBase ad = new AdBase(name, type, "", adId);
        AdConfigService.ads.add(ad);
        adapter.adData = ad;
        adapter.adsListener = listener;
        return adapter;
    }

    public static void show(View view) {
        ((ViewGroup) BaseAgent.currentActivity.findViewById(android.R.id.content)).addView(view);
        idle();
    }

    public static void remove(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
        idle();
    }

    /**
     * Clicks the content of the Dialog on screen, then closes it.
     */
    public static void clickAndCloseDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
