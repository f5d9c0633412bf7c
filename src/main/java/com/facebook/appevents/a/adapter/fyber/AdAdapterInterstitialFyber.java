/*
 * Loads and shows a Fyber full-screen interstitial through the base AdAdapter callbacks, using a
 * single ad spot. preload checks that the SDK is initialized and reports that loading has started.
 * It then builds a spot with a full-screen unit controller carrying a video content controller,
 * requests an ad keyed by the adapter key and attaches a request listener that reports load
 * success or failure. show binds the impression, click and dismiss listener to the spot's selected
 * controller, but only when the spot is ready, then shows it in the activity; onDestroy releases
 * the spot before the base teardown.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.Objects;

public class AdAdapterInterstitialFyber extends AdAdapter{
    /**
     * Spot from the latest preload; null before any preload and after onDestroy.
     */
    private InneractiveAdSpot mSpot = null;
    /**
     * Set in preload, then replaced in show by the controller the spot selected.
     */
    private InneractiveFullscreenUnitController mController = null;

    /**
     * Impressions and clicks are each reported together with a game pause, and dismissal is
     * reported as a close; the remaining events are left empty.
     */
    private void bindAdListener(InneractiveFullscreenUnitController controller) {
        controller.setEventsListener(new InneractiveFullscreenAdEventsListener() {
            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdShowing();
                onPauseGameByAd();
            }

            @Override
            public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdClosed();
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {

            }
        });

    }

    private void bindRequestListener() {

        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                if(adSpot==null){
                    onSdkAdLoadError(false, "Fyber interstitial null when loaded");
                }

                onSdkAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
                Objects.toString(errorCode);
                onSdkAdLoadError(false, "Fyber interstitial load fail error message : "+ errorCode);
            }
        };

        // The listener is attached to whatever mSpot holds when this runs, so it must be called
        // right after the spot is created.
        mSpot.setRequestListener(requestListener);
    }


    private void preloadFyberInterstitial() {

        // A new spot replaces mSpot; the previous one is destroyed first.
        if(this.mSpot != null){
            this.mSpot.destroy();
        }
        mSpot = InneractiveAdSpotManager.get().createSpot();
        mController = new InneractiveFullscreenUnitController();
        InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();
        mController.addContentController(videoContentController);
        mSpot.addUnitController(mController);
        InneractiveAdRequest request = new InneractiveAdRequest(this.adapterKey);
        mSpot.requestAd(request);
        bindRequestListener();
    }


    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }


    @Override
    public void onDestroy() {

        if(this.mSpot != null){
            this.mSpot.destroy();
            // Nulling the field makes a later show report a close instead of using the destroyed
            // spot.
            this.mSpot = null;
        }

        super.onDestroy();
    }

    @Override
    public void preload() {
        // When the SDK is not initialized, the failure is reported and mSpot keeps its previous
        // spot.
        if(!InneractiveAdManager.wasInitialized()){
            onSdkAdLoadError(false,"sdk not initialized");
        }else{
            onSdkAdStartLoading();
            preloadFyberInterstitial();
        }
    }

    @Override
    public void show() {

        if (mSpot == null) {
            // With no spot loaded, a close is reported at once so the caller still receives an
            // ending callback.
            onSdkAdClosed();
            return;
        }

        // If the spot is not ready, nothing is shown and no callback is made.
        if (mSpot.isReady()) {
            // The listener is bound at show time, on the controller the spot selected, so events
            // from this display reach this adapter.
            this.mController = (InneractiveFullscreenUnitController) mSpot.getSelectedUnitController();
            bindAdListener(this.mController);
            mController.show(activity);
        }

    }
}
