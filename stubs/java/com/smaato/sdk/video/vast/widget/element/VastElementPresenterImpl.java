// Stand-in for Smaato's VAST element presenter: its body, counted.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {
    public int runs;

    public static void b(VastElementPresenterImpl presenter) {
        presenter.runs++;
    }
}
