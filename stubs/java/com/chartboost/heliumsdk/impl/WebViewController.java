// Stand-in for the Amazon DTB MRAID controller (readable name in this build): its web view and listener.
package com.chartboost.heliumsdk.impl;

import android.webkit.WebView;

public class WebViewController {
    public WebView webView;
    public Object listener;
}
