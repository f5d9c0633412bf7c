/*
 * Base class and factory for ad adapters that pass ad SDK events on to the native game engine.
 * create turns an integer ad type into a concrete subclass. The caller then runs init to store the
 * activity, keys and type. Subclasses override the lifecycle and show methods, which do nothing in
 * the base. Each onSdk and OnSdk callback logs, then posts a Runnable to the Cocos2d-x GL thread,
 * where it calls the matching AdJniHelper method. This way the engine receives ad events on its
 * own thread rather than on the thread the SDK called back on.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;
import android.os.Build;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.AdJniHelper;
import com.facebook.appevents.a.adapter.admob.AdAdapterAppOpenAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterBannerAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterInterstitialAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterVideoAdmob;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterBannerAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterInterstitialAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterVideoAdmobBid;
import com.facebook.appevents.a.adapter.amazon.bidding.AdAdapterBannerAmazonBid;
import com.facebook.appevents.a.adapter.amazon.bidding.AdAdapterInterstitialAmazonBid;
import com.facebook.appevents.a.adapter.bigo.bidding.AdAdapterBannerBigoBid;
import com.facebook.appevents.a.adapter.bigo.bidding.AdAdapterInterstitialBigoBid;
import com.facebook.appevents.a.adapter.bigo.bidding.AdAdapterVideoBigoBid;
import com.facebook.appevents.a.adapter.chartboost.bidding.AdAdapterBannerChartboostBid;
import com.facebook.appevents.a.adapter.chartboost.bidding.AdAdapterInterstitialChartboostBid;
import com.facebook.appevents.a.adapter.chartboost.bidding.AdAdapterVideoChartboostBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterInterstitialFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterVideoFacebookBid;
import com.facebook.appevents.a.adapter.fyber.AdAdapterBannerFyber;
import com.facebook.appevents.a.adapter.fyber.AdAdapterInterstitialFyber;
import com.facebook.appevents.a.adapter.fyber.AdAdapterVideoFyber;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterBannerInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterVideoInmobiBid;
import com.facebook.appevents.a.adapter.iron_source.AdAdapterInterstitialIronSource;
import com.facebook.appevents.a.adapter.iron_source.AdAdapterVideoIronSource;
import com.facebook.appevents.a.adapter.pangle.AdAdapterBannerPangle;
import com.facebook.appevents.a.adapter.pangle.AdAdapterInterstitialPangle;
import com.facebook.appevents.a.adapter.pangle.AdAdapterVideoPangle;
import com.facebook.appevents.a.adapter.pangle.bidding.AdAdapterBannerPangleBid;
import com.facebook.appevents.a.adapter.pangle.bidding.AdAdapterInterstitialPangleBid;
import com.facebook.appevents.a.adapter.pangle.bidding.AdAdapterVideoPangleBid;
import com.facebook.appevents.a.adapter.smaato.AdAdapterBannerSmaato;
import com.facebook.appevents.a.adapter.unity.AdAdapterInterstitialUnity;
import com.facebook.appevents.a.adapter.unity.AdAdapterVideoUnity;
import com.facebook.appevents.a.adapter.verve.AdAdapterBannerVerve;
import com.facebook.appevents.a.adapter.verve.AdAdapterInterstitialVerve;
import com.facebook.appevents.a.adapter.verve.AdAdapterVideoVerve;
import com.facebook.appevents.a.cfg.AdType;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdAdapter
{
    /**
     * Identifies this adapter to the native side and is sent with every callback below, so it is
     * null until init runs.
     */
    protected String adapterKey;
    /**
     * Sent together with adapterKey by the pause, click, close, show, reward and loaded-to-failed
     * callbacks; load, start-loading, continue and price callbacks send only adapterKey.
     */
    protected String adId;
    /**
     * Integer form of an AdType, stored by init and returned by getAdType.
     */
    protected int adType;
    protected Activity activity;

    static public AdAdapter create(int adType)
    {
        AppUtils.log("adtype:" + adType);
        AdAdapter adapter = null;
        // Each listed AdType constant yields its own subclass. Any constant without a case falls
        // to default and gets a plain AdAdapter, whose show, load and lifecycle methods do
        // nothing.
        AdType type = AdType.getByInteger(adType);
        switch(type){
            case Admob_AppOpenAds:
                adapter=new AdAdapterAppOpenAdmob();
                break;
            case Admob_Interstitial:
                adapter=new AdAdapterInterstitialAdmob();
                break;
            case Admob_Banner:
                adapter=new AdAdapterBannerAdmob();
                break;
            case Admob_Bid_Banner:
                adapter=new AdAdapterBannerAdmobBid();
                break;
            case Admob_Bid_Interstitial:
                adapter=new AdAdapterInterstitialAdmobBid();
                break;
            case Admob_Video:
                adapter=new AdAdapterVideoAdmob();
                break;
            case Admob_Bid_Video:
                adapter=new AdAdapterVideoAdmobBid();
                break;
            case Unity_Interstitial:
                adapter=new AdAdapterInterstitialUnity();
                break;
            case Unity_Video:
                adapter=new AdAdapterVideoUnity();
                break;
            case Smaato_Banner:
                adapter=new AdAdapterBannerSmaato ();
                break;
            case IronSource_Interstitial:
                adapter=new AdAdapterInterstitialIronSource();
                break;
            case IronSource_Video:
                adapter=new AdAdapterVideoIronSource();
                break;
            case Facebook_Bid_Video:
                adapter=new AdAdapterVideoFacebookBid();
                break;
            case Facebook_Bid_Interstitial:
                adapter=new AdAdapterInterstitialFacebookBid();
                break;
            case Facebook_Bid_Banner:
                adapter=new AdAdapterBannerFacebookBid();
                break;
            case Pangle_Banner:
                adapter=new AdAdapterBannerPangle ();
                break;
            case Pangle_Interstitial:
                adapter=new AdAdapterInterstitialPangle();
                break;
            case Pangle_Video:
                adapter=new AdAdapterVideoPangle();
                break;
            case Pangle_Bid_Banner:
                adapter=new AdAdapterBannerPangleBid();
                break;
            case Pangle_Bid_Interstitial:
                adapter=new AdAdapterInterstitialPangleBid();
                break;
            case Pangle_Bid_Video:
                adapter=new AdAdapterVideoPangleBid();
                break;
            case Amazon_Bid_Banner:
                adapter=new AdAdapterBannerAmazonBid();
                break;
            case Amazon_Bid_Interstitial:
                adapter=new AdAdapterInterstitialAmazonBid();
                break;
            case Chartboost_Bid_Banner:
                // The three Chartboost_Bid types need API level 21 or higher. On older devices an
                // EmptyAdapter is returned instead, which fails loads and closes shows at once, so
                // the caller still gets an adapter that answers.
                adapter=(Build.VERSION.SDK_INT >= 21) ? new AdAdapterBannerChartboostBid() : new EmptyAdapter();
                break;
            case Chartboost_Bid_Interstitial:
                adapter=(Build.VERSION.SDK_INT >= 21) ? new AdAdapterInterstitialChartboostBid() : new EmptyAdapter();
                break;
            case Chartboost_Bid_Video:
                adapter=(Build.VERSION.SDK_INT >= 21) ? new AdAdapterVideoChartboostBid() : new EmptyAdapter();
                break;
            case Fyber_Video:
                adapter=new AdAdapterVideoFyber();
                break;
            case Fyber_Interstitial:
                adapter=new AdAdapterInterstitialFyber();
                break;
            case Fyber_Banner:
                adapter=new AdAdapterBannerFyber();
                break;
            case Verve_Video:
                adapter=new AdAdapterVideoVerve();
                break;
            case Verve_Interstitial:
                adapter=new AdAdapterInterstitialVerve();
                break;
            case Verve_Banner:
                adapter=new AdAdapterBannerVerve();
                break;
            case Bigo_Bid_Video:
                adapter=new AdAdapterVideoBigoBid();
                break;
            case Bigo_Bid_Interstitial:
                adapter=new AdAdapterInterstitialBigoBid();
                break;
            case Bigo_Bid_Banner:
                adapter=new AdAdapterBannerBigoBid();
                break;
            case Inmobi_Bid_Banner:
                adapter=new AdAdapterBannerInmobiBid();
                break;
            case Inmobi_Bid_Video:
                adapter=new AdAdapterVideoInmobiBid();
                break;
            default:
                adapter = new AdAdapter();
        }
        return adapter;
    }

    /**
     * Banner visibility hooks. The base does nothing, and AdAdapterBanner overrides them to show
     * or hide its layout.
     */
    public void showBanner()
    {
    }

    public void hideBanner()
    {
    }

    private static void log(String s, String s1)
    {
        AppUtils.log("AdAdapter " + s + " " + s1);
    }

    /**
     * No-op in the base. AdAdapterBanner makes it final and routes it to preloadCacheAd.
     */
    public void preload()
    {
    }

    /**
     * No-op in the base. AdAdapterBanner makes it final and runs swap, then showCurrentAd.
     */
    public void show()
    {
    }

    /**
     * The base ignores alpha and falls back to show, so an adapter that doesn't override this
     * still displays its ad.
     */
    public void showWithAlpha(float alpha){
        show();
    }

    public void hide()
    {
    }

    /**
     * The base never consumes the back press and always returns false.
     */
    public boolean onBackPressed()
    {
        return false;
    }

    public void onPause()
    {
    }

    public void onResume()
    {
    }

    public void onDestroy()
    {
    }

    public void onStart(){}
    public void onStop(){}

    public int getAdType()
    {
        return adType;
    }

    /**
     * Must run before any callback fires, because every onSdk method reads adapterKey and adId
     * from these fields. AdAdapterBanner and EmptyAdapter override it and call super first.
     */
    public void init(Activity activity, String adapterKey, String adId, int adType)
    {
        this.activity = activity;
        this.adapterKey = adapterKey;
        this.adId = adId;
        this.adType = adType;
    }

    public void onPauseGameByAd()
    {
        AppUtils.log("onPauseGameByAd_adapterKey:" + adapterKey);
        // runOnGLThread queues the Runnable instead of running it here, so the JNI call happens
        // later on the engine thread. The adapterKey and adId fields are read when the Runnable
        // runs, not when it is queued.
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeOnPauseGameByAd(adapterKey, adId);
            }

        });
    }

    /**
     * Native-ad hooks that do nothing in the base. EmptyAdapter's nativeAdShow reports a close
     * instead.
     */
    public void nativeAdShow()
    {

    }

    public void nativeAdClicked(){

    }

    public void nativeAdChoiceClicked(){

    }

    public void nativeAdClosed(){

    }

    public String getNativeAdContentJson()
    {
        return "";
    }

    public void onSdkAdClicked()
    {
        AppUtils.log("onSdkAdClicked_adapterKey:" + adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeOnAdClicked(adapterKey,adId);
            }
        });
    }

    /**
     * isNoFill and errorMsg are final so that the anonymous Runnable can capture them. They are
     * forwarded unchanged with adapterKey, but adId is not sent for load errors.
     */
    public void onSdkAdLoadError(final boolean isNoFill, final String errorMsg)
    {
        AppUtils.log("onSdkAdLoadError_adapterKey:" + adapterKey + " " + errorMsg);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeOnAdLoadError(adapterKey, isNoFill, errorMsg);
            }
        });
    }


    public void onSdkAdLoaded()
    {
        AppUtils.log("onSdkAdLoaded_adapterKey:" + adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeOnAdLoaded(adapterKey);
            }
        });

    }

    public void onSdkAdClosed()
    {
        AppUtils.log("onSdkAdClosed_adapterKey:" + adapterKey + ",adId:"+adId);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeOnAdClosed(adapterKey, adId);
            }
        });
    }

    /**
     * Unlike the other callbacks, this one and onSdkChangeLoadedState2Failed post without writing
     * a log line. This one sends only adapterKey; the other sends both keys.
     */
    public void onSdkAdContinue()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.onSdkAdContinue(adapterKey);
            }
        });
    }

    public void onSdkChangeLoadedState2Failed()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeOnChangeLoadedState2Failed(adapterKey, adId);
            }
        });
    }

    public void onSdkAdStartLoading()
    {
        AppUtils.log("onSdkAdStartLoading_adapterKey:" + adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeOnAdStartLoading(adapterKey);
            }
        });

    }

    public void onSdkAdShowing()
    {
        AppUtils.log("onSdkAdShowing_adapterKey:" + adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeOnAdShow(adapterKey,adId);
            }
        });
    }

    public void onSdkVideoAdRewardGot(){
        AppUtils.log("onSdkVideoAdRewardGot_adapterKey:" + adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeOnVideoAdRewardGot(adapterKey, adId);
            }
        });
    }

    /**
     * Bidding result. The price is forwarded as a float with adapterKey only. OnSdkPriceError and
     * OnSdkGotEncryptCPM below forward their string argument the same way.
     */
    public void OnSdkPriceReady(final float price){

        AppUtils.log("OnSdkPriceReady_adapterKey:" + adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeCallbackOnPriceReady(adapterKey,price);
            }
        });

    }

    public void OnSdkPriceError(final String error){
        AppUtils.log("OnSdkPriceError_adapterKey:" + adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeCallbackOnPriceError(adapterKey,error);
            }
        });

    }

    public void OnSdkGotEncryptCPM(final String encryptCPM){

        AppUtils.log("OnSdkGotEncryptCPM_adapterKey:" + adapterKey);
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            public void run()
            {
                AdJniHelper.nativeCallbackOnGotEncryptCPM(adapterKey,encryptCPM);
            }
        });

    }
}
