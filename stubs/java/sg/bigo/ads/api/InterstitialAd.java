// Stand-in for the Bigo Ads SDK interstitial: show reports opened, impression, then closed.
package sg.bigo.ads.api;

public class InterstitialAd {
    /** Run hook: a click comes between impression and close. */
    public static boolean clickOnShow = false;

    private final AdBid bid;
    private AdInteractionListener listener;

    InterstitialAd(String slotId) {
        bid = AdBid.forSlot(slotId);
    }

    public AdBid getBid() {
        return bid;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        Loads.post(() -> listener.onAdOpened());
        Loads.post(() -> listener.onAdImpression());
        if (clickOnShow) {
            Loads.post(() -> listener.onAdClicked());
        }
        Loads.post(() -> listener.onAdClosed());
    }
}
