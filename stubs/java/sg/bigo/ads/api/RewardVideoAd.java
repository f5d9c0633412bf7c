// Stand-in for the Bigo Ads SDK rewarded video: show reports opened, impression, the reward, then
// closed.
package sg.bigo.ads.api;

public class RewardVideoAd {
    /** Run hooks: a click comes after the impression; the reward is earned. */
    public static boolean clickOnShow = false;
    public static boolean rewardOnShow = true;

    private final AdBid bid;
    private RewardAdInteractionListener listener;

    RewardVideoAd(String slotId) {
        bid = AdBid.forSlot(slotId);
    }

    public AdBid getBid() {
        return bid;
    }

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        Loads.post(() -> listener.onAdOpened());
        Loads.post(() -> listener.onAdImpression());
        if (clickOnShow) {
            Loads.post(() -> listener.onAdClicked());
        }
        if (rewardOnShow) {
            Loads.post(() -> listener.onAdRewarded());
        }
        Loads.post(() -> listener.onAdClosed());
    }
}
