package com.sellevio.utils.nads.ad.vungle;

import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.AppUtils;
import com.fineboost.utils.DLog;
import com.sellevio.utils.ads.model.AdBase;
import com.sellevio.utils.nads.ad.smaato.SmaatoSDK;
import com.sellevio.utils.nads.service.AdConfigService;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Holds the process-wide init flag that the Vungle adapters check before every load. The host
 * calls init at its start.
 */
public class VungleSDK {

    public static boolean isVungleInitialized = false;

    public static void init() {
        if (isVungleInitialized) {
            return;
        }
        try {
            String appId = AppUtils.getMetaDataInApp(AppStart.mApp, "com.vungle.warren.APP_ID");
            Vungle.init(appId, AppStart.mApp, new InitCallback() {
                @Override
                public void onSuccess() {
                    isVungleInitialized = true;
                }

                @Override
                public void onError(VungleException e) {
                    isVungleInitialized = false;
                    DLog.e("NGAds_VungleSDK init error: " + e.getMessage());
                }
            });
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    /**
     * 解析广告ID, by the same rule as SmaatoSDK.parseAdSpaceId
     */
    public static String parsePlacementId(String adId) {
        return SmaatoSDK.parseAdSpaceId(adId);
    }

    /**
     * The configured Vungle ad of this type whose adId gives this placement, or null.
     */
    public static AdBase findAdData(String type, String placementId) {
        for (AdBase ad : AdConfigService.ads) {
            if ("vungle".equals(ad.name) && type.equals(ad.type) && placementId.equals(parsePlacementId(ad.adId))) {
                return ad;
            }
        }
        return null;
    }
}
