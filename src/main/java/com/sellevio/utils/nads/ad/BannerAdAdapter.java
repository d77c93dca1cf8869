/*
 * Banner adapters also give the host a View to put on screen.
 */
package com.sellevio.utils.nads.ad;

import android.view.View;

public abstract class BannerAdAdapter extends AdAdapter {

    public abstract View getBannerView();
}
