// Stand-in for Smaato's RichMediaAdContentView: only its renamed listener b, whose close does nothing.
package com.smaato.sdk.richmedia.widget;

public class RichMediaAdContentView {
    // Stand-in for a Smaato SDK internal (RichMediaAdContentView's renamed listener b): a close does nothing.
    public static class b implements a.a_2 {
        @Override
        public void a(ClosableView closableView) {
        }
    }
}
