package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;

/** Merged lambda class; case 6: the Facebook bid banner tells its bid it lost (worker thread). */
public final class BannerBidLossTask implements Runnable {
    public final int kind;
    public final Object adapter;

    public BannerBidLossTask(Object adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // Only kind 6 acts, and any other kind is a silent no-op. For 6, adapter must be an
        // AdAdapterBannerFacebookBid or the cast throws.
        switch (kind) {
            case 6:
                AdAdapterBannerFacebookBid.invokeNotifyLoss((AdAdapterBannerFacebookBid) adapter);
                break;
            default:
                break;
        }
    }
}
