// Stand-in for the Smaato ad SDK, which no registry serves: what an interstitial reports.
package com.smaato.sdk.interstitial;

import androidx.annotation.NonNull;

public interface EventListener {

    void onAdLoaded(@NonNull InterstitialAd interstitialAd);

    void onAdFailedToLoad(@NonNull InterstitialRequestError interstitialRequestError);

    void onAdError(@NonNull InterstitialAd interstitialAd, @NonNull InterstitialError interstitialError);

    void onAdOpened(@NonNull InterstitialAd interstitialAd);

    void onAdClosed(@NonNull InterstitialAd interstitialAd);

    void onAdClicked(@NonNull InterstitialAd interstitialAd);

    void onAdImpression(@NonNull InterstitialAd interstitialAd);

    void onAdTTLExpired(@NonNull InterstitialAd interstitialAd);
}
