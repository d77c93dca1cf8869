// Stand-in for the TouTiao ad SDK, which no registry serves: a loaded banner, whose view is a plain View.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTBannerAd {

    public interface AdInteractionListener {

        void onAdShow(View view, int type);

        void onAdClicked(View view, int type);
    }

    // The kind of creative that the callbacks report.
    private static final int TYPE_IMAGE = 2;

    private final View bannerView;
    private AdInteractionListener listener;

    TTBannerAd(Context context) {
        bannerView = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdShow(this, TYPE_IMAGE);
            }
        };
        bannerView.setBackgroundColor(Color.rgb(0, 150, 220));
        bannerView.setOnClickListener(v -> listener.onAdClicked(v, TYPE_IMAGE));
    }

    public View getBannerView() {
        return bannerView;
    }

    // The stand-in's banner has one creative, so there is nothing to slide.
    public void setSlideIntervalTime(int slideIntervalTime) {
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
