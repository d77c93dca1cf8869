package com.sellevio.utils.nads.ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.AppUtils;
import com.fineboost.utils.DLog;
import com.sellevio.utils.nads.ad.smaato.SmaatoSDK;

/**
 * Holds the process-wide init flag that TouTiaoBanner checks before every load.
 */
public class TouTiaoSDK {

    public static boolean isInitTT = false;

    public static void initAd() {
        if (isInitTT) {
            return;
        }
        try {
            String appId = AppUtils.getMetaDataInApp(AppStart.mApp, "com.bytedance.sdk.openadsdk.APP_ID");
            // The flag is set only when the SDK accepted the app id.
            isInitTT = TTAdSdk.init(AppStart.mApp, appId);
            if (!isInitTT && DLog.isDebug()) {
                DLog.d("NGAds_TouTiaoSDK init failed, appId: " + appId);
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    /**
     * 解析广告ID, by the same rule as SmaatoSDK.parseAdSpaceId
     */
    public static String parseCodeId(String adId) {
        return SmaatoSDK.parseAdSpaceId(adId);
    }
}
