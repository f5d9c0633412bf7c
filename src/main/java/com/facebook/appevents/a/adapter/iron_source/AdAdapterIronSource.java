/*
 * Platform-level bridge to IronSource's demand-only mode. init starts the SDK for interstitials
 * and rewarded video and registers this one object as the SDK-wide listener for both. Each SDK
 * callback carries an instance id, which the find methods look up in the inherited mapAdapter. The
 * call is then forwarded to the per-ad adapter stored there, so per-ad adapters get events without
 * registering themselves. Pause and resume are also passed on to IronSource.
 */
package com.facebook.appevents.a.adapter.iron_source;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class AdAdapterIronSource extends AdPlatformAdapter implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {



    /**
     * Returns the adapter stored under inst when it handles interstitial callbacks. A missing id,
     * or an id bound to an adapter of another kind such as a rewarded video one, gets a do-nothing
     * listener instead. Each method of that listener only logs an error, so callers can forward
     * without a null check.
     */
    private ISDemandOnlyInterstitialListener findInterstitialListener(String inst) {
        if (mapAdapter.containsKey(inst)) {
            AdAdapter adapter = mapAdapter.get(inst);
            if (adapter instanceof ISDemandOnlyInterstitialListener) {
                return (ISDemandOnlyInterstitialListener) adapter;
            }
        }

        // Built anew on every unmatched callback; it holds no state, so nothing carries over
        // between calls.
        return new ISDemandOnlyInterstitialListener() {
            @Override
            public void onInterstitialAdReady(String inst) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdLoadFailed(String inst, IronSourceError error) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdOpened(String inst) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdClosed(String inst) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdShowFailed(String inst, IronSourceError error) {
                AppUtils.log("error , 插屏广告未设置代理");
            }

            @Override
            public void onInterstitialAdClicked(String inst) {
                AppUtils.log("error , 插屏广告未设置代理");
            }
        };

    }

    /**
     * Same lookup as findInterstitialListener, but for rewarded video. An adapter under inst that
     * implements the rewarded video listener gets the callback, and anything else falls back to a
     * listener that only logs.
     */
    private ISDemandOnlyRewardedVideoListener findRewardVideoListener(String inst) {
        if (mapAdapter.containsKey(inst)) {
            AdAdapter adapter = mapAdapter.get(inst);
            if (adapter instanceof ISDemandOnlyRewardedVideoListener) {
                return (ISDemandOnlyRewardedVideoListener) adapter;
            }
        }
        return new ISDemandOnlyRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdLoadSuccess(String inst) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdLoadFailed(String inst, IronSourceError error) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdOpened(String inst) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdClosed(String inst) {
                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdShowFailed(String inst, IronSourceError error) {

                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdClicked(String inst) {

                AppUtils.log("error , 视频广告未设置代理");
            }

            @Override
            public void onRewardedVideoAdRewarded(String inst) {

                AppUtils.log("error , 视频广告未设置代理");
            }
        };
    }

    @Override
    public void init(Activity activity, int platformId, String appId) {
        super.init(activity, platformId, appId);
        // Demand-only init is called once per ad unit type, interstitial then rewarded video, with
        // the application context and the given app id.
        IronSource.initISDemandOnly(activity.getApplicationContext(), appId, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.initISDemandOnly(activity.getApplicationContext(), appId, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setMediationType("SampleMediaCo");
        // Listeners are set after the SDK is started. From here on, interstitial and rewarded
        // video callbacks for any instance come to this object and are dispatched by instance id.
        IronSource.setISDemandOnlyInterstitialListener(this);
        IronSource.setISDemandOnlyRewardedVideoListener(this);
    }

    @Override
    public void onInterstitialAdReady(String inst) {
        // Each callback looks up its listener afresh, so an adapter put into mapAdapter after init
        // still receives the next event.
        findInterstitialListener(inst).onInterstitialAdReady(inst);
    }

    @Override
    public void onInterstitialAdLoadFailed(String inst, IronSourceError error) {
        findInterstitialListener(inst).onInterstitialAdLoadFailed(inst, error);
    }

    @Override
    public void onInterstitialAdOpened(String inst) {
        findInterstitialListener(inst).onInterstitialAdOpened(inst);
    }

    @Override
    public void onInterstitialAdClosed(String inst) {
        findInterstitialListener(inst).onInterstitialAdClosed(inst);
    }

    @Override
    public void onInterstitialAdShowFailed(String inst, IronSourceError error) {
        findInterstitialListener(inst).onInterstitialAdShowFailed(inst, error);
    }

    @Override
    public void onInterstitialAdClicked(String inst) {
        findInterstitialListener(inst).onInterstitialAdClicked(inst);
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String inst) {
        // Rewarded video callbacks are dispatched the same way, including the reward event, which
        // reaches the matching video adapter.
        findRewardVideoListener(inst).onRewardedVideoAdLoadSuccess(inst);
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String inst, IronSourceError error) {
        findRewardVideoListener(inst).onRewardedVideoAdLoadFailed(inst, error);
    }

    @Override
    public void onRewardedVideoAdOpened(String inst) {
        findRewardVideoListener(inst).onRewardedVideoAdOpened(inst);
    }

    @Override
    public void onRewardedVideoAdClosed(String inst) {
        findRewardVideoListener(inst).onRewardedVideoAdClosed(inst);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String inst, IronSourceError error) {
        findRewardVideoListener(inst).onRewardedVideoAdShowFailed(inst, error);
    }

    @Override
    public void onRewardedVideoAdClicked(String inst) {
        findRewardVideoListener(inst).onRewardedVideoAdClicked(inst);
    }

    @Override
    public void onRewardedVideoAdRewarded(String inst) {
        findRewardVideoListener(inst).onRewardedVideoAdRewarded(inst);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The base class handles the pause first, then IronSource is told, using the activity held
        // by the base adapter.
        IronSource.onPause(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume mirrors pause: the base class first, then IronSource with the same activity.
        IronSource.onResume(activity);
    }
}
