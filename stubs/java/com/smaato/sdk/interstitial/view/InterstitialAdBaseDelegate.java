// Stand-in for Smaato's interstitial delegate: its bodies; the consumer body passes null, the others do nothing.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.fi.Consumer;

public class InterstitialAdBaseDelegate {
    public void onCloseClicked() {
    }

    public static void f(Consumer consumer) {
        consumer.accept(null);
    }

    public static void m(InterstitialAdBaseDelegate delegate) {
    }
}
