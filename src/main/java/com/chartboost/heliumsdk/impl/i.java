package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;

/** Merged lambda class; case 7: the Facebook bid banner continues its price query with the token (UI thread). */
public final class i implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public i(Object b, Object c, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (a) {
            case 7:
                AdAdapterBannerFacebookBid.invokeContinueQueryPrice((AdAdapterBannerFacebookBid) b, (String) c);
                break;
            default:
                break;
        }
    }
}
