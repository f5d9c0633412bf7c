// Stand-in for a Smaato SDK internal (renamed content dialog helper): its back-key body closes through the listener.
package com.smaato.sdk.richmedia.widget;

public class a {
    public interface a_2 {
        void a(ClosableView closableView);
    }

    public static void a(a.a_2 listener, ClosableView closableView) {
        listener.a(closableView);
    }
}
