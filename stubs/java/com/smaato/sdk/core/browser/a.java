// Stand-in for a Smaato SDK internal (renamed browser presenter): logger, model and clipboard.
package com.smaato.sdk.core.browser;

import android.content.ClipboardManager;

import com.smaato.sdk.core.log.Logger;

public class a {
    public Logger a;
    public BrowserModel b;
    public ClipboardManager e;
}
