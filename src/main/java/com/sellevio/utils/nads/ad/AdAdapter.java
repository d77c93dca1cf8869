package com.sellevio.utils.nads.ad;

/**
 * The base of every ad adapter. The host sets adData (an AdBase) and adsListener, then calls
 * loadAd and asks isReady.
 */
public abstract class AdAdapter {

    public Object adData;
    public AdsListener adsListener;
    protected boolean loading;
    protected boolean ready;

    public abstract void loadAd();

    public abstract boolean isReady();

    public abstract String getName();
}
