// Stand-in for the Smaato ad SDK, which no registry serves.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    INVALID_REQUEST,
    NO_AD_AVAILABLE
}
