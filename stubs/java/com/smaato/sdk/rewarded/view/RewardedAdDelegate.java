// Stand-in for Smaato's rewarded delegate: its body, which does nothing.
package com.smaato.sdk.rewarded.view;

public class RewardedAdDelegate {
    public static void r(RewardedAdDelegate delegate) {
    }
}
