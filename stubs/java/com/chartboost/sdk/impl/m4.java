// Stand-in for a Chartboost SDK internal (renamed m4): a runnable body that does nothing.
package com.chartboost.sdk.impl;

public class m4 {
    public static void a(m4 target) {
    }
}
