/*
 * Adapter that answers every request with a failure or a close instead of showing anything.
 * preload reports a load error with isNoFill false, and show and nativeAdShow report a close.
 * bidQueryPrice reports a price error, so each request gets its result at once.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.bidding.IAdBidding;

public class EmptyAdapter extends AdAdapter implements IAdBidding{
    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType){
        super.init(activity, adapterKey, adId, adType);
        AppUtils.log("Ad "+adId+"is Empty");
    }

    public void preload(){
        onSdkAdLoadError(false,"Android SDK Version is not supported.");
    }

    public void show(){
        onSdkAdClosed();
    }

    public void showWithAlpha(float alpha){}

    public void hide(){}

    public void showBanner(){}

    public void hideBanner(){}

    public void nativeAdShow(){
        onSdkAdClosed();
    }

    public void destructCallback(){};

    public int getAdType() {
        return adType;
    }


    public void notifyWin(float winpri){};
    public void notifyLoss(float losspri){};

    public void bidQueryPrice(){
        OnSdkPriceError("Android SDK Version is not supported.");
    }
}
