// Stand-in for Smaato's BrowserModel: logger, web view and current URL.
package com.smaato.sdk.core.browser;

import android.webkit.WebView;

import com.smaato.sdk.core.log.Logger;

public class BrowserModel {
    public Logger a;
    public WebView e;
    public String g;
}
