// Stand-in for the Amazon DTB SDK's log-format step (does nothing with the level it is given).
package com.chartboost.heliumsdk.impl;

public class gu0 {
    public static void k(int level) {
    }
}
