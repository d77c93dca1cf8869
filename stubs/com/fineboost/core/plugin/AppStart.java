// Stand-in for the mediation host program, which no registry serves: the app it runs in.
package com.fineboost.core.plugin;

import android.app.Application;

public class AppStart {

    public static Application mApp;
}
