// Stand-in for Unity GMA-SCAR's interstitial ad handler: keeps the load outcome.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
    public boolean loaded;
    public String loadError;

    public void onAdLoaded() {
        loaded = true;
    }

    public void onAdFailedToLoad(int code, String message) {
        loadError = code + " " + message;
    }
}
