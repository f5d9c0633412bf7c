// Stand-in for the Bigo Ads SDK banner: adView() is a plain view (it does not report opened when
// displayed); a click on it reports onAdClicked.
package sg.bigo.ads.api;

import android.view.View;
import android.widget.FrameLayout;

import sg.bigo.ads.BigoAdSdk;

public class BannerAd {
    private final AdBid bid;
    private AdInteractionListener listener;
    private View view;
    private boolean destroyed = false;

    BannerAd(String slotId) {
        bid = AdBid.forSlot(slotId);
    }

    public AdBid getBid() {
        return bid;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View adView() {
        if (view == null) {
            view = new FrameLayout(BigoAdSdk.context);
            view.setOnClickListener(v -> Loads.post(() -> {
                if (!destroyed) listener.onAdClicked();
            }));
        }
        return view;
    }

    public void destroy() {
        destroyed = true;
    }
}
