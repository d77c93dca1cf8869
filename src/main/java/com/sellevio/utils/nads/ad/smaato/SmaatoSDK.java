/*
 * Holds the one-time, process-wide Smaato setup and the ad-id parsing that both Smaato adapters
 * share. init reads the publisher id from the app manifest metadata, writes default privacy keys
 * into the default SharedPreferences, starts the SDK with an HTTPS-only config and sets the age
 * option. isInitSmatto becomes true only when all of that completes, and the adapters check it
 * before loading.
 */
package com.sellevio.utils.nads.ad.smaato;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.Constant;
import com.fineboost.utils.AppUtils;
import com.fineboost.utils.DLog;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;

public class SmaatoSDK {

    /**
     * Stays false if the publisher id is missing or init throws, so every later adapter load calls
     * init again and skips its request.
     */
    public static boolean isInitSmatto = false;

    public static void init() {
        if (isInitSmatto) {
            if (DLog.isDebug()) {
                DLog.d("NGAds_SmattoSDK Has been initialized...");
            }
            return;
        }

        try {
            String publisherId = AppUtils.getMetaDataInApp(AppStart.mApp, "com.smaato.sdk.android.PUBLISHER_ID");
            // With no publisher id, init returns without setting the flag, so each loadAd will
            // call init again and skip loading.
            if (publisherId == null || publisherId.equals("")) {
                if (DLog.isDebug()) {
                    DLog.d("NGAds_SmattoSDK publisherId is null...");
                }
                return;
            }
            // 隐私合规设置
            // Defaults only: a value that a consent tool stored stays. IABTCF_gdprApplies is an int.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppStart.mApp);
            SharedPreferences.Editor editor = prefs.edit();
            if (!prefs.contains("IABTCF_gdprApplies")) {
                editor.putInt("IABTCF_gdprApplies", 0);
            }
            if (!prefs.contains("IABUSPrivacy_String")) {
                editor.putString("IABUSPrivacy_String", "1YNN");
            }
            // commit writes synchronously, so the defaults are stored before SmaatoSdk.init runs a
            // few lines later.
            editor.commit();
            Config config = Config.builder().setHttpsOnly(true).build();
            SmaatoSdk.init(AppStart.mApp, config, publisherId);
            // Smaato是否需要设置儿童定向广告：
            SmaatoSdk.setAge(Constant.agreeChildren);

            isInitSmatto = true;
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    /**
     * 解析广告ID
     */
    public static String parseAdSpaceId(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        // Only element 1 is returned, so "x_123_y" gives "123", and "123" with no underscore gives
        // null.
        String[] array = placementId.split("_");
        if (array.length >= 2) {
            return array[1];
        }
        return null;
    }
}
