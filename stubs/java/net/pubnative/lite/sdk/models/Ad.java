// Stand-in for HyBid's Ad model: its content info click body, kept on the view as a call.
package net.pubnative.lite.sdk.models;

import android.view.View;

import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

public class Ad {
    public static void a(PNAPIContentInfoView view, View clicked) {
        view.calls.add("Ad.a");
    }
}
