// Stand-in for Smaato's VAST video player: counts close clicks.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    public int closeClicks;

    public void onCloseClicked() {
        closeClicks++;
    }
}
