/*
 * A bidding contract for ad units: query a price, hear about an auction win or loss with its
 * price, and drop callbacks.
 */
package com.facebook.appevents.a.bidding;

public interface IAdBidding {
    void bidQueryPrice();

    void destructCallback();

    void notifyWin(float auctionBidToWin);

    void notifyLoss(float auctionPrice);
}
