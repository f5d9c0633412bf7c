package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;

/** Merged lambda class; case 6: the Facebook bid banner tells its bid it won (worker thread). */
public final class hr implements Runnable {
    public final int a;
    public final Object b;

    public hr(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (a) {
            case 6:
                AdAdapterBannerFacebookBid.invokeNotifyWin((AdAdapterBannerFacebookBid) b);
                break;
            default:
                break;
        }
    }
}
