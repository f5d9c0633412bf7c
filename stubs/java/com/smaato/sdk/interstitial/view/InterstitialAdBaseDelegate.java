// Stand-in for Smaato's interstitial delegate: close clicks and its bodies, kept.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.fi.Consumer;

public class InterstitialAdBaseDelegate {
    public int closeClicks;
    public int runs;

    public void onCloseClicked() {
        closeClicks++;
    }

    public static void f(Consumer consumer) {
        consumer.accept(null);
    }

    public static void m(InterstitialAdBaseDelegate delegate) {
        delegate.runs++;
    }
}
