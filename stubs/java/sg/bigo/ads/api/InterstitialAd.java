// Stand-in for the Bigo Ads SDK interstitial: show reports opened, impression, then closed (or an error).
package sg.bigo.ads.api;

public class InterstitialAd {
    /** Run hooks: a click comes between impression and close; the show fails with an error instead. */
    public static boolean clickOnShow = false;
    public static boolean errorOnShow = false;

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
        if (errorOnShow) {
            Loads.post(() -> listener.onAdError(new AdError(1002, "show failed")));
            return;
        }
        Loads.post(() -> listener.onAdOpened());
        Loads.post(() -> listener.onAdImpression());
        if (clickOnShow) {
            Loads.post(() -> listener.onAdClicked());
        }
        Loads.post(() -> listener.onAdClosed());
    }
}
