// Stand-in for the Pangle reward item.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
    /**
     * Unlike Pangle's, keeps neither value.
     */
    public PAGRewardItem(int amount, String name) {
    }
}
