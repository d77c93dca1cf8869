// Stand-in for the mediation host program, which no registry serves: the Activity on screen.
package com.fineboost.core.plugin;

import android.app.Activity;

public class BaseAgent {

    public static Activity currentActivity;
}
