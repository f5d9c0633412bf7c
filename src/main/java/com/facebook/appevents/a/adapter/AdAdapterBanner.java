/*
 * Banner base class that builds a bottom-anchored layout once in init, adds it hidden to the
 * activity's content view, and lets showBanner and hideBanner toggle its visibility. preload and
 * show are final and delegate to the abstract preloadCacheAd, swap and showCurrentAd, so
 * subclasses supply only those steps. show always calls swap before showCurrentAd.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.appevents.a.cfg.AdBannerCfg;

public abstract class AdAdapterBanner extends AdAdapter {
    public abstract void preloadCacheAd();
    public abstract void showCurrentAd();
    public abstract void swap();

    protected LinearLayout adLayout = null;
    protected LinearLayout adViewLayout = null;
    protected LinearLayout adViewBgLayout = null;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        // super.init must come first, because createAdLayout and createAdViewLayout build their
        // views from this.activity.
        super.init(activity, adapterKey, adId, adType);
        adLayout = createAdLayout();
        adViewLayout = createAdViewLayout();
        adLayout.addView(adViewLayout);
        // The outer layout fills the content area but uses bottom gravity, so the banner row sits
        // at the bottom of the screen. The layout starts GONE and stays hidden until showBanner.
        this.activity.addContentView(adLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        adLayout.setVisibility(View.GONE);
    }

    public final void preload(){
        preloadCacheAd();
    }

    public final void show(){
        swap();
        showCurrentAd();
    }

    public LinearLayout createAdLayout(){
        adLayout = new LinearLayout(activity);
        adLayout.setGravity(Gravity.BOTTOM);
        return adLayout;
    }
    /**
     * Create AdView Виджет с баннером
     */
    public LinearLayout createAdViewLayout(){
        // Without a background image, the row takes the configured banner height on black. With
        // one, the height and bottom margin are scaled by 1.25; for example, a 100 px banner with
        // a 20 px margin becomes 125 px high with a 24 px margin (25 minus 1).
        int bannerPixH = (int)AdBannerCfg.getBannerPixHeight(activity);
        LinearLayout adLayout = new LinearLayout(activity);
        adLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, AdBannerCfg.getBannerBottomMargin());
        params.height = bannerPixH;
        if(!isBannerWithBackgroundImage()){
            adLayout.setBackgroundColor(Color.BLACK);
        }else{
            adLayout.setBackgroundResource(AdBannerCfg.getBackgroundImageResource());
            adViewBgLayout = createAdBackViewLayout();
            adLayout.addView(adViewBgLayout);

            params.height=(int)(AdBannerCfg.getBannerPixHeight(activity)*1.25);
            params.setMargins(0, 0, 0, (int) (AdBannerCfg.getBannerBottomMargin()*1.25-1));
        }

        adLayout.setClickable(true);
        adLayout.setLayoutParams(params);

        return adLayout;
    }

    /**
     * Create AdView Виджет с задним фоном для демонстрации красоты баннера
     */
    public LinearLayout createAdBackViewLayout(){
        // Sized from the banner height. For a 100 px banner this gives a height of 106 and a width
        // of 845 after int truncation. params is changed after setLayoutParams, and the new size
        // still applies because the view holds that same object.
        float bannerPixH = AdBannerCfg.getBannerPixHeight(activity);
        LinearLayout adLayout = new LinearLayout(activity);
        adLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLayout.setLayoutParams(params);

        params.height = (int) (1.06 * bannerPixH);
        params.width=(int)(bannerPixH * 8.4535);
        adLayout.setBackgroundResource(AdBannerCfg.getBackgroundImageResource2());
        return adLayout;
    }

    /**
     * A resource id of -1 from AdBannerCfg means no background image is configured.
     */
    public boolean isBannerWithBackgroundImage(){
        return AdBannerCfg.getBackgroundImageResource() != -1;
    }

    public void showBanner(){
        super.showBanner();
        adLayout.setVisibility(View.VISIBLE);
    }

    public void hideBanner(){
        super.hideBanner();
        adLayout.setVisibility(View.GONE);
    }
}
