// Stand-in for the Pangle banner: a non-empty placement id loads (an empty one fails), the media
// extra "price" is the one the run sets, a click on the banner view reports onAdClicked, and
// win/loss are recorded as "win <placement> <price>" / "loss <placement> <price>".
package com.bytedance.sdk.openadsdk.api.banner;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PAGBannerAd {
    /** Run hooks: the media extra price (null: absent), the notices. */
    public static Object price = 1.0;
    public static final List<String> notices = new CopyOnWriteArrayList<>();

    private final String placementId;
    private PAGBannerAdInteractionListener listener;
    private View bannerView;
    private boolean destroyed = false;

    private PAGBannerAd(String placementId) {
        this.placementId = placementId;
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(40006, "slot id is empty");
            } else {
                listener.onAdLoaded(new PAGBannerAd(placementId));
            }
        });
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        if (bannerView == null) {
            bannerView = new FrameLayout(PAGSdk.appContext);
            bannerView.setOnClickListener(v -> post(() -> {
                if (!destroyed && listener != null) {
                    listener.onAdClicked();
                }
            }));
        }
        return bannerView;
    }

    public void destroy() {
        destroyed = true;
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

    public void loss(Double price, String reason, String winner) {
        notices.add("loss " + placementId + " " + price);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
