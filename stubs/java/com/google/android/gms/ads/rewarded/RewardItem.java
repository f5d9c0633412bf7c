// Stand-in for Google Mobile Ads: the reward item (passed through only).
package com.google.android.gms.ads.rewarded;

/**
 * Has no getType or getAmount, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
