// Stand-in for the Smaato ad SDK, which no registry serves: a loaded interstitial, shown as a Dialog.
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.smaato.sdk.core.SmaatoSdk;

public class InterstitialAd {

    private final EventListener listener;
    private boolean shown;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!shown) {
                listener.onAdTTLExpired(this);
            }
        }, SmaatoSdk.TTL_MILLIS);
    }

    /**
     * This stub shows the ad in a Dialog on the given Activity, unlike Smaato's SDK, which opens
     * its own full-screen Activity.
     */
    public void showAd(Activity activity) {
        shown = true;
        View content = new View(activity);
        content.setBackgroundColor(Color.rgb(255, 160, 0));
        content.setOnClickListener(v -> listener.onAdClicked(this));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnShowListener(d -> {
            listener.onAdOpened(this);
            listener.onAdImpression(this);
        });
        dialog.setOnDismissListener(d -> listener.onAdClosed(this));
        dialog.show();
    }
}
