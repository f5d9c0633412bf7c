// Stand-in for the Amazon DTB SDK's log-format step (keeps the level it was given).
package com.chartboost.heliumsdk.impl;

public class gu0 {
    private static int level;

    public static void k(int level) {
        gu0.level = level;
    }
}
