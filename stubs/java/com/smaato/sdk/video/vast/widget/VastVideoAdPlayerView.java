// Stand-in for Smaato's VAST player view: its body, which does nothing.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class VastVideoAdPlayerView extends FrameLayout {
    public VastVideoAdPlayerView(Context context) {
        super(context);
    }

    public static void d(VastVideoAdPlayerView view) {
    }
}
