/*
 * Banner bidding adapter for InMobi that bids only by failing: its price query reports an SDK
 * price error at once, so it never offers a price. Init defers to the base banner, and every
 * display, win, loss and teardown hook does nothing.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

public class AdAdapterBannerInmobiBid extends AdAdapterBanner implements IAdBidding {
    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }

    public void addView() {

    }

    @Override
    public void destructCallback() {

    }

    @Override
    public void preloadCacheAd() {
    }

    @Override
    public void swap() {

    }

    @Override
    public void showCurrentAd() {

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

    @Override
    public void onDestroy() {

    }
}
