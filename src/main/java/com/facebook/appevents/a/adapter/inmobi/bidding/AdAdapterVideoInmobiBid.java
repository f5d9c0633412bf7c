/*
 * Video bidding adapter for InMobi that only runs the base init. A price query fails at once with
 * a price error, so it never offers a bid, and its load, show and win/loss hooks are empty.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

public class AdAdapterVideoInmobiBid extends AdAdapter implements IAdBidding {

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }

    @Override
    public void destructCallback() {

    }

    @Override
    public void preload() {

    }

    @Override
    public void show() {

    }

    @Override
    public void bidQueryPrice() {
        OnSdkPriceError("Inmobi sdk isn't inited");
    }

    @Override
    public void notifyWin(float price) {

    }

    @Override
    public void notifyLoss(float price) {

    }
}
