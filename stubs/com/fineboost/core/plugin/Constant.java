// Stand-in for the mediation host program, which no registry serves: the user's age setting,
// which the host sets.
package com.fineboost.core.plugin;

public class Constant {

    public static int agreeChildren;
}
