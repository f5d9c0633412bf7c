package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;

/** Merged lambda class; case 7: the Facebook bid banner continues its price query with the token (UI thread). */
public final class ContinueQueryPriceTask implements Runnable {
    public final int kind;
    public final Object adapter;
    public final Object token;

    public ContinueQueryPriceTask(Object adapter, Object token, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.token = token;
    }

    @Override
    public final void run() {
        // Only kind 7 acts. adapter must be an AdAdapterBannerFacebookBid and token a String,
        // where null passes the cast. Otherwise ClassCastException.
        switch (kind) {
            case 7:
                AdAdapterBannerFacebookBid.invokeContinueQueryPrice((AdAdapterBannerFacebookBid) adapter, (String) token);
                break;
            default:
                break;
        }
    }
}
