// Stand-in for HyBid's MRAIDInterstitial: an MRAIDView whose runnable body is kept as a call.
package net.pubnative.lite.sdk.mraid;

import android.content.Context;

public class MRAIDInterstitial extends MRAIDView {
    public MRAIDInterstitial(Context context) {
        super(context);
    }

    public static void j(MRAIDInterstitial interstitial) {
        interstitial.calls.add("j");
    }
}
