// Stand-in for the IronSource demand-only rewarded video listener.
package com.ironsource.mediationsdk.demandOnly;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyRewardedVideoListener {
    void onRewardedVideoAdLoadSuccess(String inst);

    void onRewardedVideoAdLoadFailed(String inst, IronSourceError error);

    void onRewardedVideoAdOpened(String inst);

    void onRewardedVideoAdClosed(String inst);

    void onRewardedVideoAdShowFailed(String inst, IronSourceError error);

    void onRewardedVideoAdClicked(String inst);

    void onRewardedVideoAdRewarded(String inst);
}
