package com.sellevio.utils.nads.ad;

import com.sellevio.utils.ads.model.AdBase;

public abstract class InterstitialAdAdapter extends AdAdapter {

    public boolean isReady(String placement) {
        return isReady();
    }

    /**
     * Records the placement as the ad data's page; adapters show the ad after calling this.
     */
    public void show(String placement) {
        ((AdBase) adData).page = placement;
    }
}
