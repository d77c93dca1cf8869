// Stand-in for the Smaato ad SDK, which no registry serves: banner sizes in dp.
package com.smaato.sdk.banner.ad;

public enum BannerAdSize {
    XX_LARGE_320x50(320, 50),
    LEADERBOARD_728x90(728, 90);

    public final int width;
    public final int height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
