// Stand-in for the Amazon DTB interstitial controller (readable name in this build).
package com.chartboost.heliumsdk.impl;

public class InterstitialController {
    public AdWebView webView;
    public AdEventListener adListener;
    public boolean isInterstitial;
}
