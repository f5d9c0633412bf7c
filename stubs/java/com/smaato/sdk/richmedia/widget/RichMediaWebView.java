// Stand-in for Smaato's RichMediaWebView, its callback and its renamed nested class c.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.webkit.WebView;

public class RichMediaWebView extends WebView {
    public interface Callback {
        void onRenderProcessGone();

        void onAdViolation(String type, String message);
    }

    public RichMediaWebView(Context context) {
        super(context);
    }

    // Stand-in for a Smaato SDK internal (RichMediaWebView's renamed nested class c).
    public static class c {
        public static int b;
    }
}
