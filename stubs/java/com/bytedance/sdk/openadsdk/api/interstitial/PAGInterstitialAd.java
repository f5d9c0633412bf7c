// Stand-in for the Pangle interstitial: a non-empty placement id loads (an empty one fails), the
// media extra "price" is the one the run sets, show reports showed then dismissed, and win/loss
// are recorded as "win <placement> <price>" / "loss <placement> <price>".
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PAGInterstitialAd {
    /** Run hooks: the media extra price (null: absent), a click during show, the notices. */
    public static Object price = 1.0;
    public static boolean clickOnShow = false;
    public static final List<String> notices = new CopyOnWriteArrayList<>();

    private final String placementId;
    private PAGInterstitialAdInteractionListener listener;

    private PAGInterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(40006, "slot id is empty");
            } else {
                listener.onAdLoaded(new PAGInterstitialAd(placementId));
            }
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored in this stub; the real Pangle ad shows itself from it.
     */
    public void show(Activity activity) {
        post(() -> listener.onAdShowed());
        if (clickOnShow) {
            post(() -> listener.onAdClicked());
        }
        post(() -> listener.onAdDismissed());
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        if (price != null) {
            info.put("price", price);
        }
        return info;
    }

    public void win(Double price) {
        notices.add("win " + placementId + " " + price);
    }

    /**
     * The reason and winner are ignored in this stub; Pangle's loss notice uses them.
     */
    public void loss(Double price, String reason, String winner) {
        notices.add("loss " + placementId + " " + price);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
