// Stand-in for HyBid's MRAIDView: the runnable bodies the MRAID runnables call, kept as a list of calls.
package net.pubnative.lite.sdk.mraid;

import android.content.Context;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MRAIDView extends FrameLayout {
    public final List<String> calls = new ArrayList<>();

    public MRAIDView(Context context) {
        super(context);
    }

    /**
     * Only recorded here, unlike HyBid, which sends the MRAID state change to the ad's web view.
     */
    public void fireStateChangeEvent() {
        calls.add("fireStateChangeEvent");
    }

    public static void c(MRAIDView view) {
        view.calls.add("c");
    }

    public static void d(MRAIDView view) {
        view.calls.add("d");
    }

    public static void i(MRAIDView view) {
        view.calls.add("i");
    }

    public static class MRAIDWebViewClient extends WebViewClient {
        public final List<String> calls = new ArrayList<>();

        public static void a(MRAIDWebViewClient client) {
            client.calls.add("a");
        }

        public static void b(MRAIDWebViewClient client) {
            client.calls.add("b");
        }
    }
}
