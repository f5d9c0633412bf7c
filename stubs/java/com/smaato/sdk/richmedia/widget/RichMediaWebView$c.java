// Stand-in for a Smaato SDK internal (RichMediaWebView's renamed nested class c, as a top-level class).
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView$c {
    public static int b;
}
