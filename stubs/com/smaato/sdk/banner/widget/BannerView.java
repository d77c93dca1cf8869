// Stand-in for the Smaato ad SDK, which no registry serves: a banner is a plain View.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.core.SmaatoSdk;

public class BannerView extends View {

    public interface EventListener {

        void onAdLoaded(@NonNull BannerView bannerView);

        void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError);

        void onAdImpression(@NonNull BannerView bannerView);

        void onAdClicked(@NonNull BannerView bannerView);

        void onAdTTLExpired(@NonNull BannerView bannerView);
    }

    private EventListener listener;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 160, 0));
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Reports load or failure before returning, with no network request, unlike Smaato's SDK,
     * which loads over the network and calls back later.
     */
    public void loadAd(String adSpaceId, BannerAdSize size) {
        String error = SmaatoSdk.requestError(adSpaceId);
        if (error != null) {
            listener.onAdFailedToLoad(this, BannerError.valueOf(error));
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        listener.onAdLoaded(this);
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onAdTTLExpired(this), SmaatoSdk.TTL_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAdImpression(this);
    }
}
