// Stand-in for the Amazon DTB ad web view (readable name in this build): a WebView with its controller.
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public WebViewController controller;

    public AdWebView(Context context) {
        super(context);
    }
}
