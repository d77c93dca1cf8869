// Stand-in for the Vungle ad SDK, which no registry serves: how an ad is to be shown.
package com.vungle.warren;

public class AdConfig {

    public enum AdSize {
        BANNER(320, 50),
        BANNER_LEADERBOARD(728, 90);

        final int width;
        final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private AdSize adSize;

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
