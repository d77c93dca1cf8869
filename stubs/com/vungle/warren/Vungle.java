// Stand-in for the Vungle ad SDK, which no registry serves. It answers at once, and shows a full-screen ad as a Dialog.
package com.vungle.warren;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.vungle.warren.error.VungleException;

import java.util.HashMap;
import java.util.Map;

public class Vungle {

    // Set by a test's or the example's own call: loads then report onAdLoad with nothing cached.
    public static boolean noFill;

    // Set by a successful init; null before.
    static Context context;

    // The cached placements, each with its banner size (null for a full-screen ad).
    static final Map<String, AdConfig.AdSize> cache = new HashMap<>();

    /**
     * Succeeds for a non-empty app id.
     */
    public static void init(String appId, Context context, InitCallback callback) {
        cache.clear();
        Vungle.context = TextUtils.isEmpty(appId) ? null : context;
        if (Vungle.context == null) {
            callback.onError(new VungleException("app id is empty"));
        } else {
            callback.onSuccess();
        }
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        load(id, null, callback);
    }

    static void load(String id, AdConfig.AdSize size, LoadAdCallback callback) {
        if (context == null) {
            callback.onError(id, new VungleException("Vungle is not initialised"));
            return;
        }
        if (!noFill) {
            cache.put(id, size);
        }
        callback.onAdLoad(id);
    }

    public static boolean canPlayAd(String id) {
        return cache.containsKey(id);
    }

    public static void playAd(String id, AdConfig config, PlayAdCallback callback) {
        if (!canPlayAd(id)) {
            callback.onError(id, new VungleException("placement " + id + " is not cached"));
            return;
        }
        boolean[] clicked = {false};
        View content = new View(context);
        content.setBackgroundColor(Color.rgb(0, 170, 90));
        content.setOnClickListener(v -> {
            clicked[0] = true;
            callback.onAdClick(id);
        });
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setOnShowListener(d -> callback.onAdStart(id));
        dialog.setOnDismissListener(d -> {
            cache.remove(id);
            callback.onAdEnd(id, true, clicked[0]);
            callback.onAdEnd(id);
        });
        dialog.show();
    }
}
