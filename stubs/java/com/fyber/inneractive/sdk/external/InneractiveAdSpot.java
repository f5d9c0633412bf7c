// Stand-in for the Fyber ad spot: requestAd answers on the main looper through the listener set by then.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

public class InneractiveAdSpot {
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    private InneractiveUnitController unitController;
    private RequestListener requestListener;
    private boolean ready = false;
    private boolean destroyed = false;

    public void addUnitController(InneractiveUnitController controller) {
        unitController = controller;
        controller.spot = this;
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    /**
     * No request goes out here: any non-empty spot id succeeds on the main looper, while the real
     * SDK fetches an ad from its servers.
     */
    public void requestAd(final InneractiveAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String spotId = request.getSpotId();
            if (spotId == null || spotId.isEmpty()) {
                requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.INVALID_INPUT);
                return;
            }
            ready = true;
            requestListener.onInneractiveSuccessfulAdRequest(this);
        });
    }

    public InneractiveUnitController getSelectedUnitController() {
        return ready ? unitController : null;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
