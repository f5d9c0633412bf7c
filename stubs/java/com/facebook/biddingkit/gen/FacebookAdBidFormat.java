// Stand-in for the Facebook bidding kit ad formats.
package com.facebook.biddingkit.gen;

public enum FacebookAdBidFormat {
    INTERSTITIAL,
    REWARDED_VIDEO,
    BANNER_320_50
}
