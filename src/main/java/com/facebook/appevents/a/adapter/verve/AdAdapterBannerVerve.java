package com.facebook.appevents.a.adapter.verve;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.a.adapter.AdAdapterBanner;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.views.HyBidBannerAdView;
import net.pubnative.lite.sdk.views.PNAdView;

public class AdAdapterBannerVerve extends AdAdapterBanner {

    private HyBidBannerAdView bannerAd = null;
    private HyBidBannerAdView bannerAdCache = null;

    /**
     * Always builds a fresh view into bannerAdCache; the shown view stays in bannerAd until swap()
     * exchanges them.
     */
    private void preloadBannerAd() {

        // The old cached view is destroyed unless it is still on screen (a swap with nothing cached
        // leaves the shown view there).
        if (bannerAdCache != null && bannerAdCache.getParent() == null) {
            bannerAdCache.destroy();
        }
        bannerAdCache = new HyBidBannerAdView(activity);
        bannerAdCache.load(adapterKey, new PNAdView.Listener() {
            @Override
            public void onAdLoaded() {
                onSdkAdLoaded();
            }

            @Override
            public void onAdLoadFailed(Throwable error) {
                // The load error is reported as a non-fatal failure with the SDK's message as the
                // reason.
                onSdkAdLoadError(false, error.getMessage());
                error.getMessage();
            }

            @Override
            public void onAdImpression() {
                onSdkAdShowing();
            }

            @Override
            public void onAdClick() {
                // A click also pauses the game, since the click takes the user away from it.
                onSdkAdClicked();
                onPauseGameByAd();
            }
        });
    }

    /**
     * Only one banner is kept in the chosen container: it is emptied before bannerAd is added.
     */
    public void addView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd);
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd);
        }
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        // The banner layout starts hidden and is made visible only by showCurrentAd once a banner
        // exists.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (bannerAdCache != null) {
            bannerAdCache.destroy();
        }
    }

    @Override
    public void preloadCacheAd() {

        // Loading before HyBid is initialized is reported as a load error instead of creating a
        // view.
        if (!HyBid.isInitialized()) {
            onSdkAdLoadError(false, "sdk isn't init");
            return;
        }

        onSdkAdStartLoading();

        preloadBannerAd();

    }

    @Override
    public void showCurrentAd() {
        // Nothing is shown until a swap has moved a loaded view into bannerAd.
        if (bannerAd == null) {
            return;
        }

        addView();
        adLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void swap() {

        // After the swap, the old shown view becomes the cache and is replaced by the next
        // preloadBannerAd call.
        HyBidBannerAdView tmp = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = tmp;
    }
}
