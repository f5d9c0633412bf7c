// Stand-in for the Fyber fullscreen controller: show reports impression, the reward (when listened for), then dismissed.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    /** Run knob: a show also reports a click. */
    public static boolean clickOnShow = false;
    private InneractiveFullscreenAdEventsListener eventsListener;
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    /**
     * Empty here; the real controller keeps the content controller.
     */
    public void addContentController(InneractiveFullscreenVideoContentController controller) {
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) {
        eventsListener = listener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener) {
        rewardedListener = listener;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            eventsListener.onAdImpression(spot);
            if (clickOnShow) eventsListener.onAdClicked(spot);
            if (rewardedListener != null) rewardedListener.onAdRewarded(spot);
            eventsListener.onAdDismissed(spot);
        });
    }
}
