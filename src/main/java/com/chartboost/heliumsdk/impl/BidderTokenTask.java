package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;

/** Merged lambda class; case 7: the Facebook bid banner fetches its bidder token (worker thread). */
public final class BidderTokenTask implements Runnable {
    public final int kind;
    public final Object adapter;

    public BidderTokenTask(Object adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // Only kind 7 acts, and any other kind is a silent no-op. For 7, adapter must be an
        // AdAdapterBannerFacebookBid or the cast throws.
        switch (kind) {
            case 7:
                AdAdapterBannerFacebookBid.invokeFetchBidderToken((AdAdapterBannerFacebookBid) adapter);
                break;
            default:
                break;
        }
    }
}
