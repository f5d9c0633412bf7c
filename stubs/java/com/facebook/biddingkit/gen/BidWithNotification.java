// Stand-in for the Facebook bidding kit bid: price in cents, payload for the ad load, win/loss notices.
package com.facebook.biddingkit.gen;

public interface BidWithNotification {
    double getPrice();

    String getCurrency();

    String getPayload();

    String getPlacementId();

    void notifyWin();

    void notifyLoss();
}
