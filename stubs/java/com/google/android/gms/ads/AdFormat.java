// Stand-in for Google Mobile Ads: ad formats for query info.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED
}
