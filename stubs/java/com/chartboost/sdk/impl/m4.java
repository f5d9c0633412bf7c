// Stand-in for a Chartboost SDK internal (renamed m4): a runnable body whose runs are counted.
package com.chartboost.sdk.impl;

public class m4 {
    public int runs;

    public static void a(m4 target) {
        target.runs++;
    }
}
