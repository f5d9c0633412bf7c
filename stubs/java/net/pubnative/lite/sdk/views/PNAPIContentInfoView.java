// Stand-in for HyBid's content info view: a click body and closeLayout, kept as calls.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PNAPIContentInfoView extends FrameLayout {
    public final List<String> calls = new ArrayList<>();

    public PNAPIContentInfoView(Context context) {
        super(context);
    }

    public static void c(PNAPIContentInfoView view, View clicked) {
        view.calls.add("c");
    }

    public void closeLayout() {
        calls.add("closeLayout");
    }
}
