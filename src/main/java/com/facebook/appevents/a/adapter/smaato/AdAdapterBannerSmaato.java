/*
 * Shows Smaato banners using two BannerView objects so a new ad can load while the current one
 * stays on screen. init builds both views with auto-reload off and hides the banner.
 * preloadCacheAd loads into bannerViewCache, and swap exchanges the two references. showCurrentAd
 * clears the target layout and attaches whichever view swap last placed in bannerView. Each view's
 * listener passes load, error, click and expiry events to the base class's onSdk* hooks.
 */
package com.facebook.appevents.a.adapter.smaato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.TestAdManager;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;

public class AdAdapterBannerSmaato extends AdAdapterBanner {
    /**
     * The view that showCurrentAd attaches; swap exchanges it with bannerViewCache.
     */
    private BannerView bannerView = null;
    /**
     * The view that preloadCacheAd loads into, kept apart from the one being shown.
     */
    private BannerView bannerViewCache = null;

    private void addView() {
        // The same flag picks the layout here and in removeView, so the view is added to the
        // layout that was just cleared.
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.addView(bannerView);
        }
        else {
            adViewBgLayout.addView(bannerView);
        }
    }

    private BannerView createAdView() {
        BannerView bv = new BannerView(activity);
        bv.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both axes use the same configured scale. Scaling changes only how the view is drawn, not
        // the WRAP_CONTENT size it takes in layout.
        bv.setScaleX(AdBannerCfg.getBannerScale());
        bv.setScaleY(AdBannerCfg.getBannerScale());

        // With auto-reload off, new ads come only from preloadCacheAd followed by swap.
        bv.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        bv.setEventListener(new BannerView.EventListener() {
            @Override
            public void onAdLoaded(@NonNull final BannerView bannerView) {
                AppUtils.log("Smaato Banner : " + adId + " : Loaded.");
                onSdkAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull final BannerView bannerView, @NonNull final BannerError bannerError) {
                AppUtils.log("Smaato Banner : " + adId + " : Failed To Load. errorMsg:" + bannerError +"(Publish ID: "+ SmaatoSdk.getPublisherId() + ")");
                // Only NO_AD_AVAILABLE is reported as a no-fill; every other error passes false.
                onSdkAdLoadError(bannerError == BannerError.NO_AD_AVAILABLE, "error " + bannerError);
            }

            @Override
            public void onAdClicked(@NonNull final BannerView bannerView) {
                AppUtils.log("Smaato Banner : " + adId + " : Clicked.");
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdTTLExpired(@NonNull final BannerView bannerView) {
                AppUtils.log("Smaato Banner : " + adId + " : Time to Live expired.");
                // An expired ad moves the adapter's loaded state back to failed, so it is no
                // longer treated as ready.
                onSdkChangeLoadedState2Failed();
            }

            @Override
            public void onAdImpression(@NonNull final BannerView bannerView) {
                AppUtils.log("Smaato Banner : " + adId + " : Impression.");
            }
        });
        return bv;
    }

    private void removeView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
        }
        else {
            adViewBgLayout.removeAllViews();
        }
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

        AppUtils.log("Smaato Banner : " + adId + " : init.");

        // Both listeners ignore the BannerView argument, so events from either view reach the same
        // adapter hooks.
        bannerView = createAdView();
        bannerViewCache = createAdView();

        hideBanner();
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (bannerViewCache != null) {
            bannerViewCache.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void preloadCacheAd() {
        onSdkAdStartLoading();

        // When the Smaato test switch is on, a fixed literal ID replaces adId; the 320x50 size is
        // the same in both cases.
        if (TestAdManager.getIsTestSmaato()) {
            bannerViewCache.loadAd("130626424", BannerAdSize.XX_LARGE_320x50);
        } else {
            bannerViewCache.loadAd(adId, BannerAdSize.XX_LARGE_320x50);
        }
        AppUtils.log("Smaato Banner : " + adId + " : Preloading.");
    }

    @Override
    public void showCurrentAd() {
        // Clearing first detaches a view that an earlier show added to this layout, because
        // ViewGroup.addView throws if the child already has a parent.
        removeView();
        addView();
        adLayout.setVisibility(View.VISIBLE);
        onSdkAdShowing();
        AppUtils.log("Smaato Banner : " + adId + " : Show.");
    }

    @Override
    public void swap() {
        // This only swaps references and attaches or detaches nothing, so the change appears at
        // the next showCurrentAd.
        BannerView bv = bannerView;
        bannerView = bannerViewCache;
        bannerViewCache = bv;
    }

}
