package com.sellevio.utils.nads.ad;

/**
 * What an adapter reports to the host, which hands it in. Each call is given the ad's data.
 */
public interface AdsListener {

    void onAdStartLoad(Object ad);

    void onAdLoadSucceeded(Object ad);

    void onAdNoFound(Object ad);

    void onAdError(Object ad, String message, Exception exception);

    void onAdShow(Object ad);

    void onAdClicked(Object ad);

    void onAdClosed(Object ad);
}
