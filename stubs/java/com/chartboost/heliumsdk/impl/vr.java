// Stand-in for the Amazon DTB SDK's config start-up (counts the calls).
package com.chartboost.heliumsdk.impl;

public class vr {
    public static int started = 0;

    public static void d() {
        started++;
    }
}
