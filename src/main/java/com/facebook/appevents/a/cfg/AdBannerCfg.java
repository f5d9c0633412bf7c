package com.facebook.appevents.a.cfg;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * Process-wide banner settings held in static fields and shared by all banner adapters.
 */
public class AdBannerCfg {

    private static AdSize admobBannerAdSize = AdSize.BANNER;
    private static com.facebook.ads.AdSize facebookBannerSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
    private static float bannerScale = 1f;
    private static int bannerBottomMargin = 0;
    private static float bannerHeight = 0;
    /**
     * A value of -1 means no background image resource has been set.
     */
    private static int backgroundImageResource =-1;
    private static int backgroundImageResource2 =-1;

    //用户设置
    public static void Billiards_SetAdmobBannerAdSize() {
        setAdmobBannerAdSize(AdSize.BANNER);
    }
    /**
     * Resets the Facebook size to its default; the private setter is reached only through this.
     */
    public static void Billiards_SetFacebookBannerSize() {
        setFacebookBannerSize(com.facebook.ads.AdSize.BANNER_HEIGHT_50);
    }

    public static AdSize getAdmobBannerAdSize() {
        return admobBannerAdSize;
    }

    public static int getBackgroundImageResource() {
        return backgroundImageResource;
    }

    public static int getBackgroundImageResource2() {
        return backgroundImageResource2;
    }

    public static int getBannerBottomMargin() {
        return bannerBottomMargin;
    }

    public static float getBannerHeight() {
        return bannerHeight;
    }

    /**
     * Always measures the standard AdMob banner, not the configured size or bannerHeight.
     */
    public static float getBannerPixHeight(Context context) {
        return AdSize.BANNER.getHeightInPixels(context);
    }

    public static float getBannerScale() {
        return bannerScale;
    }

    public static com.facebook.ads.AdSize getFacebookBannerSize() {
        return facebookBannerSize;
    }

    private static void setAdmobBannerAdSize(AdSize admobBannerAdSize) {
        AdBannerCfg.admobBannerAdSize = admobBannerAdSize;
    }

    public static void setBackgroundImageResource(int backgroundImageResource) {
        AdBannerCfg.backgroundImageResource = backgroundImageResource;
    }

    public static void setBackgroundImageResource2(int backgroundImageResource2) {
        AdBannerCfg.backgroundImageResource2 = backgroundImageResource2;
    }

    //#####BannerConfig#######  User set
    public static void setBannerBottomMargin(int bannerBottomMargin) {
        AdBannerCfg.bannerBottomMargin = bannerBottomMargin;
    }

    public static void setBannerHeight(float bannerHeight) {
        AdBannerCfg.bannerHeight = bannerHeight;
    }

    public static void setBannerScale(float bannerScale) {
        AdBannerCfg.bannerScale = bannerScale;
    }

    private static void setFacebookBannerSize(com.facebook.ads.AdSize facebookBannerSize) {
        AdBannerCfg.facebookBannerSize = facebookBannerSize;
    }
}
