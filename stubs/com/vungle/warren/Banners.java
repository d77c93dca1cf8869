// Stand-in for the Vungle ad SDK, which no registry serves: banner loads.
package com.vungle.warren;

public class Banners {

    public static void loadBanner(String id, AdConfig.AdSize size, LoadAdCallback callback) {
        Vungle.load(id, size, callback);
    }

    public static boolean canPlayAd(String id, AdConfig.AdSize size) {
        return Vungle.canPlayAd(id) && Vungle.cache.get(id) == size;
    }

    public static VungleBanner getBanner(String id, AdConfig.AdSize size, PlayAdCallback callback) {
        return canPlayAd(id, size) ? new VungleBanner(Vungle.context, id, size, callback) : null;
    }
}
