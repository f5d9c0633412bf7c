// Stand-in for Smaato's RichMediaWebView and its callback.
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
}
