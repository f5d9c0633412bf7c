package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;

/** Merged lambda class; case 7: the Facebook bid banner fetches its bidder token (worker thread). */
public final class qq implements Runnable {
    public final int a;
    public final Object b;

    public qq(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (a) {
            case 7:
                AdAdapterBannerFacebookBid.invokeFetchBidderToken((AdAdapterBannerFacebookBid) b);
                break;
            default:
                break;
        }
    }
}
