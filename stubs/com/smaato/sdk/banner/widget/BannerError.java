// Stand-in for the Smaato ad SDK, which no registry serves.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    INVALID_REQUEST,
    NO_AD_AVAILABLE
}
