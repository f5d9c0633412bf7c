// Stand-in for Smaato's VAST video player: a close click does nothing.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    public void onCloseClicked() {
    }
}
