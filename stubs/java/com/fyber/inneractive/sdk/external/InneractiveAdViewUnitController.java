// Stand-in for the Fyber banner controller: bindView puts the ad view in the group and reports the impression.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListener eventsListener;

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
        eventsListener = listener;
    }

    /**
     * Adds a blank view; the real controller renders the ad.
     */
    public void bindView(ViewGroup group) {
        group.addView(new View(group.getContext()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventsListener != null) eventsListener.onAdImpression(spot);
        });
    }
}
