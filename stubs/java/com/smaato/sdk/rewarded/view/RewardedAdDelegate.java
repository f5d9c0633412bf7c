// Stand-in for Smaato's rewarded delegate: its body, counted.
package com.smaato.sdk.rewarded.view;

public class RewardedAdDelegate {
    public int runs;

    public static void r(RewardedAdDelegate delegate) {
        delegate.runs++;
    }
}
