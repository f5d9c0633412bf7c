// Stand-in for a Smaato SDK internal (RichMediaAdContentView's renamed listener b, as a top-level class): a close does nothing.
package com.smaato.sdk.richmedia.widget;

public class RichMediaAdContentView$b implements a.a_2 {
    @Override
    public void a(ClosableView closableView) {
    }
}
