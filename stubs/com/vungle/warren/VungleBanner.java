// Stand-in for the Vungle ad SDK, which no registry serves: a banner is a plain View.
package com.vungle.warren;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * This stub's banner is a plain coloured View, unlike Vungle's SDK, whose VungleBanner is a
 * RelativeLayout that renders the ad's creative.
 */
public class VungleBanner extends View {

    private final String id;
    private PlayAdCallback callback;
    private boolean clicked;

    VungleBanner(Context context, String id, AdConfig.AdSize size, PlayAdCallback callback) {
        super(context);
        this.id = id;
        this.callback = callback;
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        setBackgroundColor(Color.rgb(0, 170, 90));
        setOnClickListener(v -> {
            clicked = true;
            if (this.callback != null) {
                this.callback.onAdClick(id);
            }
        });
    }

    /**
     * Releases the banner: it reports nothing more.
     */
    public void destroyAd() {
        callback = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) {
            callback.onAdStart(id);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callback != null) {
            callback.onAdEnd(id, true, clicked);
            callback.onAdEnd(id);
        }
    }
}
