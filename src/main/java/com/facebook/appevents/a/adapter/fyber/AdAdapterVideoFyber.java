/*
 * Loads and shows a Fyber rewarded video through the base AdAdapter callbacks, using one ad spot
 * at a time. preload clears the reward flag and reports that loading has started. It then builds a
 * spot with a full-screen unit controller and a video content controller, requests an ad keyed by
 * the adapter key and attaches a request listener. show binds the event and reward listeners to
 * the spot's selected controller when the spot is ready, then shows it. The reward callback only
 * sets isAdRewardGot, and dismissal reads that flag to report either a reward or a plain close;
 * onDestroy releases the spot before the base teardown.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.Objects;

public class AdAdapterVideoFyber extends AdAdapter{

    /**
     * Set by the reward listener during a display and cleared by preload once the SDK is
     * initialized; dismissal reads it to choose which callback to make.
     */
    private boolean isAdRewardGot = false;

    private InneractiveAdSpot mSpot = null;
    private InneractiveFullscreenUnitController mController = null;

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
                // Each dismissal gives one of two outcomes: a reward if onAdRewarded fired before
                // it, otherwise a close. For example, watching until the reward and then closing
                // calls onSdkVideoAdRewardGot and not onSdkAdClosed.
                if(isAdRewardGot){
                    onSdkVideoAdRewardGot();
                }else{
                    onSdkAdClosed();
                }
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

        // The reward is only recorded here and reported at dismissal, so this must fire before
        // onAdDismissed to count.
        controller.setRewardedListener(new InneractiveFullScreenAdRewardedListener() {
            @Override
            public void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
                isAdRewardGot = true;
            }
        });

    }

    private void bindRequestListener() {

        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                if(adSpot==null){
                    onSdkAdLoadError(false, "Fyber video null when loaded");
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


    private void preloadFyberVideo() {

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
        if(!InneractiveAdManager.wasInitialized()){
            onSdkAdLoadError(false,"sdk not initialized");
        }else{
            // Reset before each new load, so a reward from the previous display is not reported
            // for the next one.
            isAdRewardGot = false;
            onSdkAdStartLoading();
            preloadFyberVideo();
        }

    }

    @Override
    public void show() {
        if (mSpot == null) {
            // With no spot loaded, a close is reported at once; no reward is possible in this
            // case.
            onSdkAdClosed();
            return;
        }

        // If the spot is not ready, nothing is shown and neither a close nor a reward is reported.
        if (mSpot.isReady()) {
            this.mController = (InneractiveFullscreenUnitController) mSpot.getSelectedUnitController();
            bindAdListener(this.mController);
            mController.show(activity);
        }

    }
}
