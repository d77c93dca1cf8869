// Stand-in for the mediation host program's helpers, which no registry serves.
package com.fineboost.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtils {

    /**
     * A string from the app's manifest meta-data, or null where it has none.
     */
    public static String getMetaDataInApp(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
