package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;

/** Merged lambda class; case 6: the Facebook bid banner tells its bid it lost (worker thread). */
public final class i3 implements Runnable {
    public final int a;
    public final Object b;

    public i3(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (a) {
            case 6:
                AdAdapterBannerFacebookBid.invokeNotifyLoss((AdAdapterBannerFacebookBid) b);
                break;
            default:
                break;
        }
    }
}
