package com.facebook.appevents.a.bidding;

public interface IAdBidding {
    void bidQueryPrice();

    void destructCallback();

    void notifyWin(float f);

    void notifyLoss(float f);
}
