/*
 * Drives AdUtils the way the game does: init registers a unit under a key (unit id, key, type
 * code), and preload, show and the other calls address it by that key. Each test checks the native
 * calls drained by idle, and sometimes the views or SDK stubs left behind. Type codes pick the
 * adapter: 100 for an AdMob interstitial, 400 for an AdMob banner, 206 for a native unit, and
 * unknown codes for plain adapters.
 */
package com.facebook.appevents.a;

import static com.facebook.appevents.a.AdTestRig.idle;
import static com.facebook.appevents.a.AdTestRig.l;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.adapter.EmptyAdapter;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    private Activity act;

    @Before
    public void setUp() throws Exception {
        act = AdTestRig.setUp();
        // Registers platform 0 with app id "admob-app", which every test's AdMob units use.
        AdUtils.initPlatformAdpters(0, "admob-app");
    }

    /**
     * Banner scale and bottom margin are static config set by the banner test, so they are
     * restored to keep later tests unaffected.
     */
    @After
    public void tearDown() {
        AdBannerCfg.setBannerScale(1f);
        AdBannerCfg.setBannerBottomMargin(0);
    }

    @Test
    public void preloadOnRegisteredUnitReachesSdkAndNative() {
        AdUtils.init("unit-inter", "AdmobInter_1", 100);
        // a second registration under the same key is ignored
        AdUtils.init("unit-video", "AdmobInter_1", 300);
        AdUtils.preload("AdmobInter_1");
        assertEquals(l("nativeOnAdStartLoading(AdmobInter_1)", "nativeOnAdLoaded(AdmobInter_1)"), idle());
        AdPlatformAdapter platform = AdUtils.getAdPlatformAdapter(0);
        assertTrue(platform instanceof AdAdapterAdmob);
        assertEquals("admob-app", platform.getIdList());
        // The count is 1 because the rig reset MobileAds after the activity launch.
        assertEquals(1, MobileAds.initializeCount);
        // Platform 3 was never registered, so the lookup gives null.
        assertNull(AdUtils.getAdPlatformAdapter(3));
    }

    @Test
    public void bannerSitsInItsContainerAndToggles() {
        AdBannerCfg.setBannerScale(0.8f);
        AdBannerCfg.setBannerBottomMargin(12);
        AdBannerCfg.Billiards_SetAdmobBannerAdSize();
        AdUtils.init("unit-banner", "AdmobBanner_1", 400);
        AdUtils.preload("AdmobBanner_1");
        assertEquals(l("nativeOnAdStartLoading(AdmobBanner_1)", "nativeOnAdLoaded(AdmobBanner_1)"), idle());
        AdUtils.show("AdmobBanner_1");
        assertEquals(l("nativeOnAdShow(AdmobBanner_1, unit-banner)"), idle());
        // The AdView sits in a LinearLayout strip, and hide and show toggle the strip's parent.
        AdView view = adViews().get(0);
        LinearLayout strip = (LinearLayout) view.getParent();
        View container = (View) strip.getParent();
        assertEquals(View.VISIBLE, container.getVisibility());
        float density = act.getResources().getDisplayMetrics().density;
        // The strip height is 50 dp in pixels; at density 1.5 that is Math.round(75.0) = 75.
        assertEquals(Math.round(50 * density), strip.getLayoutParams().height);
        assertEquals(12, ((ViewGroup.MarginLayoutParams) strip.getLayoutParams()).bottomMargin);
        assertEquals(0.8f, view.getScaleX(), 0f);
        // The 320 width follows from Billiards_SetAdmobBannerAdSize, called before the unit was
        // created.
        assertEquals(320, view.getAdSize().getWidth());

        AdUtils.hideBanner("AdmobBanner_1");
        idle();
        assertEquals(View.GONE, container.getVisibility());
        AdUtils.showBanner("AdmobBanner_1");
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void lifecycleAndBackPressReachTheUnits() {
        AdUtils.init("unit-banner", "AdmobBanner_1", 400);
        AdUtils.preload("AdmobBanner_1");
        idle();
        AdUtils.show("AdmobBanner_1");
        idle();
        AdView shown = adViews().get(0);
        // Only onPause, onResume and onDestroy have effects checked here; onStart and onStop are
        // just called.
        AdUtils.onStart();
        AdUtils.onPause();
        assertTrue(shown.paused);
        AdUtils.onResume();
        assertTrue(!shown.paused);
        AdUtils.onStop();
        assertTrue(!AdUtils.onBackPressed());
        AdUtils.onDestroy();
        // onDestroy both destroys the banner and detaches it, so no AdView is left in the window.
        assertTrue(shown.destroyed);
        assertNull(shown.getParent());
        assertTrue(adViews().isEmpty());
    }

    @Test
    public void nativeAdCallsOnAPlainUnitDoNothing() {
        // Type 206 is a native type, yet the AdMob unit gives no native calls and empty content.
        AdUtils.init("unit-native", "Native_1", 206);
        AdUtils.nativeAdShow("Native_1");
        AdUtils.nativeAdClicked("Native_1");
        AdUtils.nativeAdChoiceClicked("Native_1");
        AdUtils.nativeAdClosed("Native_1");
        assertEquals(l(), idle());
        assertEquals("", AdUtils.getNativeAdContent("Native_1"));
    }

    @Test
    public void unknownAdTypeAndPlatformGetPlainAdapters() {
        AdUtils.init("unit-x", "Unknown_1", 12345);
        AdUtils.preload("Unknown_1");
        AdUtils.show("Unknown_1");
        // Platform 42 with unknown ids also gets a plain AdPlatformAdapter rather than null.
        AdUtils.initPlatformAdpters(42, "none", "extra");
        assertEquals(l(), idle());
        // An unknown type code maps to platform 999 and creates the base AdAdapter.
        assertEquals(999, AdPlatformAdapter.getAdPlatformForAdType(12345));
        assertSame(AdPlatformAdapter.class, AdUtils.getAdPlatformAdapter(42).getClass());
        assertSame(AdAdapter.class, AdAdapter.create(12345).getClass());
    }

    @Test
    public void biddingCallsAnswerOnlyOnBiddingUnits() {
        AdUtils.init("unit-inter", "AdmobInter_1", 100);
        // Both a non-bidding AdMob interstitial and an unregistered key must stay silent on all
        // four bid calls.
        for (String key : new String[] {"AdmobInter_1", "NoSuchKey"}) {
            AdUtils.bidQueryPrice(key);
            AdUtils.bidNotifyWin(key, 1f);
            AdUtils.bidNotifyLoss(key, 1f);
            AdUtils.destructCallback(key);
        }
        assertEquals(l(), idle());
        // the InMobi bid units are created and answer with their price error
        AdUtils.init("unit-im-b", "InmobiBanner_1", 415);
        AdUtils.init("unit-im-v", "InmobiVideo_1", 315);
        AdUtils.bidQueryPrice("InmobiBanner_1");
        AdUtils.bidQueryPrice("InmobiVideo_1");
        List<String> calls = idle();
        // Each of the two InMobi units answers once, and only the first answer's prefix is
        // checked.
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("nativeCallbackOnPriceError("));
    }

    @Test
    public void emptyAdapterFailsAndCloses() {
        // Built directly rather than through AdUtils.init, so the test sees EmptyAdapter's own
        // answers.
        EmptyAdapter empty = new EmptyAdapter();
        empty.init(act, "Empty_1", "unit-e", 402);
        empty.preload();
        empty.show();
        empty.nativeAdShow();
        empty.bidQueryPrice();
        // preload reports a load error, show and nativeAdShow each report a close, and
        // bidQueryPrice a price error, all with the same message.
        assertEquals(l("nativeOnAdLoadError(Empty_1, false, Android SDK Version is not supported.)",
                "nativeOnAdClosed(Empty_1, unit-e)", "nativeOnAdClosed(Empty_1, unit-e)",
                "nativeCallbackOnPriceError(Empty_1, Android SDK Version is not supported.)"), idle());
    }

    private List<AdView> adViews() {
        return AdTestRig.adViews(act.getWindow().getDecorView());
    }
}
