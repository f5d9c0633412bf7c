// Stand-in for Smaato's VAST element presenter: its body, which does nothing.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {
    public static void b(VastElementPresenterImpl presenter) {
    }
}
