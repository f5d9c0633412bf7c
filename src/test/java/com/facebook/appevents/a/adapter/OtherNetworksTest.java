/*
 * Drives ad units of several networks only through the static AdUtils calls and compares, after
 * each step, the callback strings that idle() returns. Each test first registers a network with
 * initPlatformAdpters, then binds placement ids to keys with init, then runs bid, preload, show
 * and banner calls on those keys. The SDK classes hold static switches such as clickOnShow,
 * skipOnShow and bidPrice that decide which callbacks a show or bid produces, and setUp resets
 * them before every test. In these tests the type codes put interstitials in the 100s, videos in
 * the 300s and banners in the 400s.
 */
package com.facebook.appevents.a.adapter;

import static com.facebook.appevents.a.AdTestRig.idle;
import static com.facebook.appevents.a.AdTestRig.l;
import static com.facebook.appevents.a.AdTestRig.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.DTBInterstitialActivity;
import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.ad.HeliumBannerAd;
import com.chartboost.heliumsdk.impl.f4;
import com.chartboost.heliumsdk.impl.kr;
import com.chartboost.heliumsdk.impl.lq;
import com.chartboost.heliumsdk.impl.or;
import com.chartboost.heliumsdk.impl.vr;
import com.facebook.appevents.a.AdTestRig;
import com.facebook.appevents.a.AdUtils;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.ironsource.mediationsdk.IronSource;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;
import com.unity3d.ads.UnityAds;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.views.HyBidBannerAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Chartboost, Unity, IronSource, Smaato, Fyber, Verve, Amazon and InMobi units driven through AdUtils. */
@RunWith(RobolectricTestRunner.class)
public class OtherNetworksTest {
    /**
     * Activity returned by AdTestRig.setUp; find searches its content view and the Smaato test
     * reads its default shared preferences.
     */
    private Activity act;

    @Before
    public void setUp() throws Exception {
        act = AdTestRig.setUp();
        // Static fields keep their values for the whole test run, so every switch a test may flip
        // is reset here; 1.0 is the price a bid reports unless a test sets another, as
        // chartboostBidsThenShows does with 2.5.
        HeliumSdk.bidPrice = 1.0;
        HeliumSdk.started = false;
        HeliumSdk.clickOnShow = false;
        UnityAds.initialized = false;
        UnityAds.clickOnShow = false;
        UnityAds.skipOnShow = false;
        UnityAds.loaded.clear();
        IronSource.clickOnShow = false;
        InneractiveAdManager.initialized = false;
        InneractiveFullscreenUnitController.clickOnShow = false;
        HyBid.initialized = false;
        HyBid.clickOnShow = false;
        // amazonBidBranches asserts that f4.b is still null after an init with an empty key, so
        // any value left by an earlier Amazon test is cleared here.
        f4.b = null;
        f4.d = null;
        f4.customAttributes.clear();
        // amazonBidsLoadsAndShows overrides this with "p320x50" and expects that exact string in
        // nativeCallbackOnGotEncryptCPM.
        kr.pricePoint = "amzn_p1";
        lq.clickOnShow = false;
        lq.c.clear();
    }

    /** The first view of the given class in the activity's content, or null. */
    private <T extends View> T find(Class<T> type) {
        // Search starts at android.R.id.content, which holds the views added with addContentView,
        // and the banners the adapters attach are found under it.
        return find(act.findViewById(android.R.id.content), type);
    }

    /**
     * Depth-first, pre-order search: the root is tested before its children, and the first match
     * in child order wins. Returns null when nothing in the subtree matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Keys are preloaded one at a time and checked after each, so one unit's load callbacks never
     * interleave with the next one's.
     */
    private static void loadPreloadAndCheck(String... keys) {
        for (String key : keys) {
            AdUtils.preload(key);
            assertEquals(loaded(key), idle());
        }
    }

    /**
     * View.isShown is true only while the view and every ancestor are visible, so these checks
     * pass whether the adapter hides the banner itself or its container.
     */
    private void checkBannerToggles(String key, View view) {
        assertTrue(view.isShown());
        AdUtils.hideBanner(key);
        idle();
        assertFalse(view.isShown());
        AdUtils.showBanner(key);
        idle();
        assertTrue(view.isShown());
    }

    @Test
    public void chartboostBidsThenShows() {
        // The app id and the app signature follow the platform number; the signature is the value
        // the SDK keeps.
        AdUtils.initPlatformAdpters(2, "cb-app", "cb-sig");
        AdUtils.init("cb-inter", "CbInter", 102);
        AdUtils.init("cb-video", "CbVideo", 302);
        AdUtils.init("cb-banner", "CbBanner", 402);
        idle();
        assertTrue(HeliumSdk.started);
        assertEquals("cb-sig", HeliumSdk.appSignature);

        // Each bid query reports the price unchanged, here 2.5, while the win and loss notices
        // produce no callback.
        HeliumSdk.bidPrice = 2.5;
        for (String key : new String[] {"CbInter", "CbVideo", "CbBanner"}) {
            AdUtils.bidQueryPrice(key);
            assertEquals(l("nativeCallbackOnPriceReady(" + key + ", 2.5)"), idle());
            AdUtils.bidNotifyWin(key, 2.5f);
            AdUtils.bidNotifyLoss(key, 3f);
            assertEquals(l(), idle());
        }
        loadPreloadAndCheck("CbInter", "CbVideo", "CbBanner");

        // With a click during the show, the pause callback appears twice, once for the show and
        // once for the click, and the close comes last.
        HeliumSdk.clickOnShow = true;
        AdUtils.show("CbInter");
        assertEquals(l("nativeOnAdShow(CbInter, cb-inter)", "nativeOnPauseGameByAd(CbInter, cb-inter)",
                "nativeOnAdClicked(CbInter, cb-inter)", "nativeOnPauseGameByAd(CbInter, cb-inter)",
                "nativeOnAdClosed(CbInter, cb-inter)"), idle());
        HeliumSdk.clickOnShow = false;
        // A rewarded video shown without a click ends with the reward callback, and no close
        // appears in its sequence.
        AdUtils.show("CbVideo");
        assertEquals(l("nativeOnAdShow(CbVideo, cb-video)", "nativeOnPauseGameByAd(CbVideo, cb-video)",
                "nativeOnVideoAdRewardGot(CbVideo, cb-video)"), idle());
        AdUtils.show("CbBanner");
        assertEquals(l("nativeOnAdShow(CbBanner, cb-banner)"), idle());
        // Clicking the banner reports a click and a pause but never a close.
        find(HeliumBannerAd.class).click();
        assertEquals(l("nativeOnAdClicked(CbBanner, cb-banner)", "nativeOnPauseGameByAd(CbBanner, cb-banner)"), idle());
        checkBannerToggles("CbBanner", find(HeliumBannerAd.class));
    }

    @Test
    public void chartboostBidFailuresAndHangUp() {
        // This unit has an empty placement id, and both units are bound before the SDK is started.
        AdUtils.init("", "CbVideo", 302);
        AdUtils.init("cb-inter", "CbInter", 102);
        idle();
        // the SDK was never started: the bid fails
        AdUtils.bidQueryPrice("CbInter");
        // The failure is reported through the price-error callback and not thrown.
        assertEquals(l("nativeCallbackOnPriceError(CbInter, sdk not started)"), idle());
        AdUtils.initPlatformAdpters(2, "cb-app", "cb-sig");
        idle();
        // nothing queried yet: the show closes at once
        AdUtils.show("CbVideo");
        // The close carries the empty placement id, so the text ends in ", )".
        assertEquals(l("nativeOnAdClosed(CbVideo, )"), idle());
        // an empty placement fails the bid
        AdUtils.bidQueryPrice("CbVideo");
        assertEquals(l("nativeCallbackOnPriceError(CbVideo, empty placement)"), idle());
        // A negative price is rejected with the message about a price of 0.
        HeliumSdk.bidPrice = -1;
        AdUtils.bidQueryPrice("CbInter");
        assertEquals(l("nativeCallbackOnPriceError(CbInter, chartboost interstitial price is 0)"), idle());
        // a result arriving after destructCallback is dropped
        AdUtils.bidQueryPrice("CbInter");
        AdUtils.destructCallback("CbInter");
        assertEquals(l(), idle());
    }

    @Test
    public void unityLoadsAndShows() {
        // Before initPlatformAdpters the load fails at once with no nativeOnAdStartLoading,
        // whereas UEmpty below, loaded after init, gets the start callback first.
        AdUtils.init("u-inter", "UInter", 105);
        AdUtils.preload("UInter");
        assertEquals(l("nativeOnAdLoadError(UInter, false, unity sdk not initialized)"), idle());

        AdUtils.initPlatformAdpters(5, "unity-game");
        AdUtils.init("u-video", "UVideo", 305);
        AdUtils.init("", "UEmpty", 105);
        idle();
        assertTrue(UnityAds.isInitialized());
        AdUtils.show("UInter");
        // A show with nothing loaded yields only the close callback.
        assertEquals(l("nativeOnAdClosed(UInter, u-inter)"), idle());
        AdUtils.preload("UEmpty");
        assertEquals(l("nativeOnAdStartLoading(UEmpty)",
                "nativeOnAdLoadError(UEmpty, false, unity load error: empty placement id)"), idle());
        loadPreloadAndCheck("UInter", "UVideo");

        UnityAds.clickOnShow = true;
        AdUtils.show("UInter");
        assertEquals(l("nativeOnAdShow(UInter, u-inter)", "nativeOnPauseGameByAd(UInter, u-inter)",
                "nativeOnAdClicked(UInter, u-inter)", "nativeOnPauseGameByAd(UInter, u-inter)",
                "nativeOnAdClosed(UInter, u-inter)"), idle());
        UnityAds.clickOnShow = false;
        AdUtils.show("UVideo");
        assertEquals(l("nativeOnAdShow(UVideo, u-video)", "nativeOnPauseGameByAd(UVideo, u-video)",
                "nativeOnVideoAdRewardGot(UVideo, u-video)"), idle());
        // a skipped video closes without the reward
        loadPreloadAndCheck("UVideo");
        UnityAds.skipOnShow = true;
        AdUtils.show("UVideo");
        assertEquals(l("nativeOnAdShow(UVideo, u-video)", "nativeOnPauseGameByAd(UVideo, u-video)",
                "nativeOnAdClosed(UVideo, u-video)"), idle());
    }

    @Test
    public void ironSourceRoutesByInstance() {
        AdUtils.initPlatformAdpters(7, "is-key");
        AdUtils.init("is-inter", "IsInter", 107);
        AdUtils.init("is-video", "IsVideo", 307);
        AdUtils.init("", "IsEmpty", 107);
        idle();
        assertEquals("SampleMediaCo", IronSource.mediationType);
        assertEquals(2, IronSource.initUnits.size());

        // not ready: one close and no show
        AdUtils.show("IsInter");
        assertEquals(l("nativeOnAdClosed(IsInter, is-inter)"), idle());
        AdUtils.preload("IsEmpty");
        // Unlike the other networks' load errors in this file, the boolean in this one is true.
        assertEquals(l("nativeOnAdStartLoading(IsEmpty)", "nativeOnAdLoadError(IsEmpty, true, No ads to show)"), idle());
        loadPreloadAndCheck("IsInter", "IsVideo");

        IronSource.clickOnShow = true;
        AdUtils.show("IsInter");
        // For these units the pause is reported before nativeOnAdShow, the reverse of the other
        // networks' order.
        assertEquals(l("nativeOnPauseGameByAd(IsInter, is-inter)", "nativeOnAdShow(IsInter, is-inter)",
                "nativeOnAdClicked(IsInter, is-inter)", "nativeOnPauseGameByAd(IsInter, is-inter)",
                "nativeOnAdClosed(IsInter, is-inter)"), idle());
        IronSource.clickOnShow = false;
        AdUtils.show("IsVideo");
        assertEquals(l("nativeOnPauseGameByAd(IsVideo, is-video)", "nativeOnAdShow(IsVideo, is-video)",
                "nativeOnVideoAdRewardGot(IsVideo, is-video)"), idle());
        // the video is used up: the SDK's show failure closes it
        AdUtils.show("IsVideo");
        assertEquals(l("nativeOnAdClosed(IsVideo, is-video)"), idle());

        // The activity lifecycle calls go through to the SDK's paused state.
        AdUtils.onPause();
        assertTrue(IronSource.paused);
        AdUtils.onResume();
        assertFalse(IronSource.paused);
    }

    @Test
    public void smaatoBannerLoadsAndShows() {
        AdUtils.initPlatformAdpters(11, "pub-1");
        AdUtils.init("sm-banner", "SmBanner", 405);
        AdUtils.init("", "SmEmpty", 405);
        idle();
        assertEquals("pub-1", SmaatoSdk.getPublisherId());
        // Init stores 0 under IABTCF_gdprApplies in the default preferences; the -1 fallback would
        // show up if the key were missing.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(act).getInt("IABTCF_gdprApplies", -1));

        AdUtils.preload("SmEmpty");
        // An empty ad-space id makes the load fail with INVALID_REQUEST.
        assertEquals(l("nativeOnAdStartLoading(SmEmpty)", "nativeOnAdLoadError(SmEmpty, false, error INVALID_REQUEST)"), idle());
        loadPreloadAndCheck("SmBanner");
        AdUtils.show("SmBanner");
        assertEquals(l("nativeOnAdShow(SmBanner, sm-banner)"), idle());
        BannerView view = find(BannerView.class);
        // The attached banner carries the placement id given to init.
        assertEquals("sm-banner", view.adSpaceId);
        checkBannerToggles("SmBanner", view);
    }

    @Test
    public void fyberStartsThenLoadsAndShows() {
        AdUtils.init("fy-inter", "FyInter", 116);
        AdUtils.preload("FyInter");
        // As with Unity, a preload before SDK init fails without a start-loading callback.
        assertEquals(l("nativeOnAdLoadError(FyInter, false, sdk not initialized)"), idle());

        AdUtils.initPlatformAdpters(16, "fy-app");
        AdUtils.init("fy-video", "FyVideo", 316);
        AdUtils.init("fy-banner", "FyBanner", 416);
        // Bound under an empty key, so preload("") addresses this unit, and its callbacks show an
        // empty key.
        AdUtils.init("fy-empty", "", 116);
        idle();
        assertTrue(InneractiveAdManager.wasInitialized());
        assertEquals("fy-app", InneractiveAdManager.appId);
        AdUtils.show("FyInter");
        assertEquals(l("nativeOnAdClosed(FyInter, fy-inter)"), idle());
        AdUtils.preload("");
        assertEquals(l("nativeOnAdStartLoading()",
                "nativeOnAdLoadError(, false, Fyber interstitial load fail error message : INVALID_INPUT)"), idle());
        loadPreloadAndCheck("FyInter", "FyVideo", "FyBanner");

        InneractiveFullscreenUnitController.clickOnShow = true;
        AdUtils.show("FyInter");
        assertEquals(l("nativeOnAdShow(FyInter, fy-inter)", "nativeOnPauseGameByAd(FyInter, fy-inter)",
                "nativeOnAdClicked(FyInter, fy-inter)", "nativeOnPauseGameByAd(FyInter, fy-inter)",
                "nativeOnAdClosed(FyInter, fy-inter)"), idle());
        InneractiveFullscreenUnitController.clickOnShow = false;
        AdUtils.show("FyVideo");
        assertEquals(l("nativeOnAdShow(FyVideo, fy-video)", "nativeOnPauseGameByAd(FyVideo, fy-video)",
                "nativeOnVideoAdRewardGot(FyVideo, fy-video)"), idle());
        // the banner reports showing from the SDK's impression once bound
        AdUtils.show("FyBanner");
        // The banner's show is reported once; hiding and showing it again below adds no callback.
        assertEquals(l("nativeOnAdShow(FyBanner, fy-banner)"), idle());
        AdUtils.hideBanner("FyBanner");
        idle();
        AdUtils.showBanner("FyBanner");
        assertEquals(l(), idle());
    }

    @Test
    public void verveStartsThenLoadsAndShows() {
        AdUtils.init("vv-video", "VvVideo", 317);
        AdUtils.preload("VvVideo");
        assertEquals(l("nativeOnAdLoadError(VvVideo, false, sdk isn't init)"), idle());

        AdUtils.initPlatformAdpters(17, "hy-token");
        AdUtils.init("vv-inter", "VvInter", 117);
        AdUtils.init("vv-banner", "VvBanner", 417);
        // Same pattern as Fyber: an empty key whose preload fails, here for lack of a zone id.
        AdUtils.init("vv-empty", "", 117);
        idle();
        assertTrue(HyBid.isInitialized());
        // Init leaves test mode off.
        assertFalse(HyBid.testMode);
        AdUtils.show("VvInter");
        assertEquals(l("nativeOnAdClosed(VvInter, vv-inter)"), idle());
        AdUtils.preload("");
        assertEquals(l("nativeOnAdStartLoading()", "nativeOnAdLoadError(, false, empty zone id)"), idle());
        loadPreloadAndCheck("VvInter", "VvVideo", "VvBanner");

        HyBid.clickOnShow = true;
        AdUtils.show("VvInter");
        assertEquals(l("nativeOnAdShow(VvInter, vv-inter)", "nativeOnPauseGameByAd(VvInter, vv-inter)",
                "nativeOnAdClicked(VvInter, vv-inter)", "nativeOnPauseGameByAd(VvInter, vv-inter)",
                "nativeOnAdClosed(VvInter, vv-inter)"), idle());
        HyBid.clickOnShow = false;
        AdUtils.show("VvVideo");
        assertEquals(l("nativeOnAdShow(VvVideo, vv-video)", "nativeOnPauseGameByAd(VvVideo, vv-video)",
                "nativeOnVideoAdRewardGot(VvVideo, vv-video)"), idle());
        // shown once: not ready, so no callback at all
        AdUtils.show("VvVideo");
        assertEquals(l(), idle());
        AdUtils.show("VvBanner");
        assertEquals(l("nativeOnAdShow(VvBanner, vv-banner)"), idle());
        checkBannerToggles("VvBanner", find(HyBidBannerAdView.class));
        // the next preload after a swap destroys the view swapped out: attached again, it stays silent
        HyBidBannerAdView first = find(HyBidBannerAdView.class);
        loadPreloadAndCheck("VvBanner");
        AdUtils.show("VvBanner");
        idle();
        loadPreloadAndCheck("VvBanner");
        // The earlier view is attached again with a 1 by 1 layout; the assertion is that this
        // attachment produces no callback.
        act.addContentView(first, new ViewGroup.LayoutParams(1, 1));
        assertEquals(l(), idle());
    }

    @Test
    public void amazonBidsLoadsAndShows() {
        AdUtils.initPlatformAdpters(13, "amz-key");
        AdUtils.init("amz-banner", "AmzBanner", 413);
        AdUtils.init("amz-inter", "AmzInter", 113);
        idle();
        // Init with a non-empty key sets up the SDK state checked here, and sets the mediation
        // name "OTHER" as a custom attribute.
        assertTrue(f4.c());
        assertEquals("amz-key", f4.c);
        assertNotNull(f4.b.a);
        assertEquals("OTHER", f4.customAttributes.get("mediationName"));
        assertTrue(vr.started > 0);

        // no price yet: nothing to load, nothing to show
        AdUtils.preload("AmzInter");
        // With no bid yet, the load fails with "Amazon no ready price data" and the show closes at
        // once.
        assertEquals(l("nativeOnAdLoadError(AmzInter, false, Amazon no ready price data)"), idle());
        AdUtils.show("AmzInter");
        assertEquals(l("nativeOnAdClosed(AmzInter, amz-inter)"), idle());

        kr.pricePoint = "p320x50";
        for (String key : new String[] {"AmzBanner", "AmzInter"}) {
            AdUtils.bidQueryPrice(key);
            // These units report an encrypted price point string instead of a numeric price; win
            // and loss notices stay silent.
            assertEquals(l("nativeCallbackOnGotEncryptCPM(" + key + ", p320x50)"), idle());
            AdUtils.bidNotifyWin(key, 1f);
            AdUtils.bidNotifyLoss(key, 2f);
            assertEquals(l(), idle());
        }
        loadPreloadAndCheck("AmzBanner", "AmzInter");

        lq.clickOnShow = true;
        AdUtils.show("AmzInter");
        assertEquals(l("nativeOnAdShow(AmzInter, amz-inter)", "nativeOnPauseGameByAd(AmzInter, amz-inter)",
                "nativeOnAdClicked(AmzInter, amz-inter)", "nativeOnPauseGameByAd(AmzInter, amz-inter)",
                "nativeOnAdClosed(AmzInter, amz-inter)"), idle());
        // The interstitial is shown by starting an activity; Robolectric records the started
        // intent, which must carry the cache key extra.
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(DTBInterstitialActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("INTERSTITIAL_CACHE_KEY"));

        AdUtils.show("AmzBanner");
        assertEquals(l("nativeOnAdShow(AmzBanner, amz-banner)"), idle());
        checkBannerToggles("AmzBanner", find(or.class));
    }

    @Test
    public void amazonBidBranches() {
        // an empty app key leaves the SDK uninitialised
        AdUtils.initPlatformAdpters(13, "");
        AdUtils.init("amz-banner", "AmzBanner", 413);
        // The interstitial gets an empty key, and bidQueryPrice("") below reaches this unit.
        AdUtils.init("amz-inter", "", 113);
        idle();
        assertNull(f4.b);
        AdUtils.bidQueryPrice("AmzBanner");
        assertEquals(l("nativeCallbackOnPriceError(AmzBanner, query price fail : Amazon SDK init fail)"), idle());
        AdUtils.preload("AmzBanner");
        // Without a price the banner load fails; its message lacks the "Amazon" prefix that the
        // interstitial's message has.
        assertEquals(l("nativeOnAdLoadError(AmzBanner, false, no ready price data)"), idle());

        // f4.b is set directly, so the next bid gets past the init failure and fails on the
        // missing slot id.
        f4.b = new f4("amz-key", act);
        // no slot id: the bid fails
        AdUtils.bidQueryPrice("");
        assertEquals(l("nativeCallbackOnPriceError(, query price fail : no slot id)"), idle());
        // a result arriving after destructCallback is dropped
        AdUtils.bidQueryPrice("AmzBanner");
        AdUtils.destructCallback("AmzBanner");
        assertEquals(l(), idle());
    }

    @Test
    public void inmobiAnswersPriceQueriesWithItsError() {
        // The platform is never initialised: both price queries fail with the same message, and
        // the banner toggles, preload and show that follow produce no callback at all.
        AdUtils.init("im-video", "ImVideo", 315);
        AdUtils.init("im-banner", "ImBanner", 415);
        idle();
        AdUtils.bidQueryPrice("ImVideo");
        assertEquals(l("nativeCallbackOnPriceError(ImVideo, Inmobi sdk isn't inited)"), idle());
        AdUtils.bidQueryPrice("ImBanner");
        assertEquals(l("nativeCallbackOnPriceError(ImBanner, Inmobi sdk isn't inited)"), idle());
        AdUtils.showBanner("ImBanner");
        AdUtils.hideBanner("ImBanner");
        AdUtils.preload("ImVideo");
        AdUtils.show("ImVideo");
        assertEquals(l(), idle());
    }
}
