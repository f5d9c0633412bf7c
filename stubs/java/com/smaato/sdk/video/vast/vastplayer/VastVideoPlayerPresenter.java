// Stand-in for Smaato's VAST player presenter: its player view and the two renamed runnables b and c.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.lang.ref.WeakReference;

public class VastVideoPlayerPresenter {
    public WeakReference<VastVideoAdPlayerView> vastVideoPlayerViewReference = new WeakReference<>(null);

    public void onClickSuccess() {
    }

    public static class b {
        public final VastVideoPlayerPresenter this$0;

        public b(VastVideoPlayerPresenter presenter) {
            this$0 = presenter;
        }
    }

    public static class c {
        public final VastVideoPlayerPresenter this$0;

        public c(VastVideoPlayerPresenter presenter) {
            this$0 = presenter;
        }
    }
}
