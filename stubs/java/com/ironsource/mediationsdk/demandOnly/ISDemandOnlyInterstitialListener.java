// Stand-in for the IronSource demand-only interstitial listener.
package com.ironsource.mediationsdk.demandOnly;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyInterstitialListener {
    void onInterstitialAdReady(String inst);

    void onInterstitialAdLoadFailed(String inst, IronSourceError error);

    void onInterstitialAdOpened(String inst);

    void onInterstitialAdClosed(String inst);

    void onInterstitialAdShowFailed(String inst, IronSourceError error);

    void onInterstitialAdClicked(String inst);
}
