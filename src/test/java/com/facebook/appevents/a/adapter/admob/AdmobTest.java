/*
 * Tests the AdMob units (platform 0) of each type through AdUtils: load errors, shows with clicks
 * and rewards, banner visibility and app-open reuse. Alongside the callbacks from idle(),
 * assertPaid checks the ad-revenue events logged through FirebaseAnalytics, each carrying the 2750
 * micros set in setUp. The last test checks that TestAdManager.setAdmob registers the hashed
 * device id as a test device only while the app's info is flagged debuggable.
 */
package com.facebook.appevents.a.adapter.admob;

import static com.facebook.appevents.a.AdTestRig.idle;
import static com.facebook.appevents.a.AdTestRig.l;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.chartboost.heliumsdk.impl.Analytics;
import com.chartboost.heliumsdk.impl.Digests;
import com.facebook.appevents.a.AdTestRig;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.TestAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {
    private Activity act;

    @Before
    public void setUp() throws Exception {
        act = AdTestRig.setUp();
        // Every paid event in these tests reports this value, which assertPaid expects in its
        // string.
        MobileAds.paidValueMicros = 2750;
        AdUtils.initPlatformAdpters(0, "admob-app");
        idle();
    }

    /** One paid event of the unit was logged through Analytics.L since the last check. */
    private static void assertPaid(String unit) {
        List<String> out = new ArrayList<>();
        for (FirebaseAnalytics.Call c : FirebaseAnalytics.calls()) {
            Bundle b = c.params();
            if (c.arg().equals(Analytics.AD_REVENUE_EVENT)) out.add(b.getString("adUnitId") + " " + b.getLong("valueMicros")
                    + " " + b.getString("mediationGroupName") + " " + b.getString("fb_encrypted_cpm"));
        }
        FirebaseAnalytics.clear();
        assertEquals(unit == null ? l() : l(unit + " 2750 group-" + unit + " AdMob Network_" + unit + "_USD"), out);
    }

    @Test
    public void interstitialLoadsShowsWithAlphaPaysAndCloses() {
        AdUtils.init("unit-i", "Inter_1", 100);
        AdUtils.preload("Inter_1");
        assertEquals(l("nativeOnAdStartLoading(Inter_1)", "nativeOnAdLoaded(Inter_1)"), idle());
        MobileAds.clickOnShow = true;
        // Showing with an alpha of 0.5 gives the same callbacks as a plain show.
        AdUtils.showWithAlpha("Inter_1", 0.5f);
        assertEquals(l("nativeOnAdShow(Inter_1, unit-i)", "nativeOnPauseGameByAd(Inter_1, unit-i)",
                "nativeOnAdClicked(Inter_1, unit-i)", "nativeOnPauseGameByAd(Inter_1, unit-i)",
                "nativeOnAdClosed(Inter_1, unit-i)"), idle());
        assertPaid("unit-i");
        // show with nothing loaded: closed at once
        AdUtils.show("Inter_1");
        assertEquals(l("nativeOnAdClosed(Inter_1, unit-i)"), idle());
    }

    @Test
    public void loadErrorsCarryNoFillAndCode() {
        AdUtils.init("unit-i", "Inter_1", 100);
        AdUtils.init("", "InterEmpty_1", 100);
        AdUtils.init("unit-v", "Video_1", 300);
        AdUtils.init("unit-b", "Banner_1", 400);
        // An empty unit id fails with code 1; the message puts the code in 【】 brackets and the
        // boolean is false.
        AdUtils.preload("InterEmpty_1");
        assertEquals(l("nativeOnAdStartLoading(InterEmpty_1)",
                "nativeOnAdLoadError(InterEmpty_1, false, 【1】Invalid ad unit id.)"), idle());
        // Code 3 marks both failures true, but the banner's message is "error 3" instead of the
        // bracketed form; both start callbacks come before either error.
        MobileAds.loadErrorCode = 3;
        AdUtils.preload("Inter_1");
        AdUtils.preload("Banner_1");
        assertEquals(l("nativeOnAdStartLoading(Inter_1)", "nativeOnAdStartLoading(Banner_1)",
                "nativeOnAdLoadError(Inter_1, true, 【3】No fill.)", "nativeOnAdLoadError(Banner_1, true, error 3)"), idle());
        MobileAds.loadErrorCode = 0;
        // Code 0 gives a false flag and "Load failed."
        AdUtils.preload("Video_1");
        assertEquals(l("nativeOnAdStartLoading(Video_1)",
                "nativeOnAdLoadError(Video_1, false, 【0】Load failed.)"), idle());
    }

    @Test
    public void rewardedVideoPaysOnlyForTheAdThatRewarded() {
        AdUtils.init("unit-v", "Video_1", 300);
        AdUtils.preload("Video_1");
        assertEquals(l("nativeOnAdStartLoading(Video_1)", "nativeOnAdLoaded(Video_1)"), idle());
        AdUtils.show("Video_1");
        assertEquals(l("nativeOnAdShow(Video_1, unit-v)", "nativeOnPauseGameByAd(Video_1, unit-v)",
                "nativeOnVideoAdRewardGot(Video_1, unit-v)"), idle());
        assertPaid("unit-v");
        // the next ad closed early gives no reward
        MobileAds.skipReward = true;
        AdUtils.preload("Video_1");
        idle();
        AdUtils.show("Video_1");
        // The callbacks before the close are not fixed here, only that the close is last and no
        // reward appears.
        List<String> calls = idle();
        assertEquals("nativeOnAdClosed(Video_1, unit-v)", calls.get(calls.size() - 1));
        assertFalse(calls.toString().contains("RewardGot"));
    }

    @Test
    public void bannerShowsPaysOnScreenAndReportsClicks() {
        AdUtils.init("unit-b", "Banner_1", 400);
        AdUtils.preload("Banner_1");
        assertEquals(l("nativeOnAdStartLoading(Banner_1)", "nativeOnAdLoaded(Banner_1)"), idle());
        // A loaded banner logs no revenue; the paid event appears after the show.
        assertPaid(null);
        AdUtils.show("Banner_1");
        assertEquals(l("nativeOnAdShow(Banner_1, unit-b)"), idle());
        assertPaid("unit-b");
        // The first ad view found under the decor view, whose grandparent must be visible after
        // the show.
        AdView view = AdTestRig.adViews(act.getWindow().getDecorView()).get(0);
        assertEquals(View.VISIBLE, ((View) view.getParent().getParent()).getVisibility());
        view.click();
        // A banner click reports click, pause and close, unlike the other networks' banners, which
        // give no close.
        assertEquals(l("nativeOnAdClicked(Banner_1, unit-b)", "nativeOnPauseGameByAd(Banner_1, unit-b)",
                "nativeOnAdClosed(Banner_1, unit-b)"), idle());
    }

    @Test
    public void appOpenReusesAFreshAdAndShowsOnce() {
        AdUtils.init("unit-o", "Open_1", 500);
        AdUtils.preload("Open_1");
        assertEquals(l("nativeOnAdStartLoading(Open_1)", "nativeOnAdLoaded(Open_1)"), idle());
        // A second preload while a loaded app-open ad waits reports nativeOnAdLoaded without a new
        // start, since the loaded ad is reused.
        AdUtils.preload("Open_1");
        assertEquals(l("nativeOnAdLoaded(Open_1)"), idle());
        AdUtils.show("Open_1");
        assertEquals(l("nativeOnAdShow(Open_1, unit-o)", "nativeOnPauseGameByAd(Open_1, unit-o)",
                "nativeOnAdClosed(Open_1, unit-o)"), idle());
        assertPaid("unit-o");
        // The ad can be shown once; the second show only closes.
        AdUtils.show("Open_1");
        assertEquals(l("nativeOnAdClosed(Open_1, unit-o)"), idle());
        AdUtils.init("", "OpenEmpty_1", 500);
        AdUtils.preload("OpenEmpty_1");
        List<String> calls = idle();
        // Index 0 is the start callback; the error at index 1 carries a message that begins with
        // "{".
        assertTrue(calls.get(1), calls.get(1).startsWith("nativeOnAdLoadError(OpenEmpty_1, true, {"));
        // a network error carries no response info
        MobileAds.loadErrorCode = 2;
        AdUtils.preload("Open_1");
        assertEquals(l("nativeOnAdStartLoading(Open_1)", "nativeOnAdLoadError(Open_1, true, Load failed.)"), idle());
    }

    @Test
    public void setAdmobSetsTestDeviceOnlyInDebugBuilds() {
        // The expected test device id is the upper-case MD5 of this ANDROID_ID.
        Settings.Secure.putString(act.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        ApplicationInfo info = act.getApplicationContext().getApplicationInfo();
        int flags = info.flags;
        // initApplicationDebug is called after each flag change, so TestAdManager sees the new
        // flags; with the flag off, setAdmob(true) leaves test mode off and the list empty.
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        TestAdManager.initApplicationDebug();
        TestAdManager.setAdmob(true);
        assertFalse(TestAdManager.isTestAdmob);
        assertEquals(l(), MobileAds.getRequestConfiguration().getTestDeviceIds());

        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        TestAdManager.initApplicationDebug();
        TestAdManager.setAdmob(true);
        assertTrue(TestAdManager.isTestAdmob);
        // setAdmob(false) below clears the test device list again.
        assertEquals(l(Digests.md5("abc123").toUpperCase()),
                MobileAds.getRequestConfiguration().getTestDeviceIds());
        TestAdManager.setAdmob(false);
        assertFalse(TestAdManager.isTestAdmob);
        assertEquals(l(), MobileAds.getRequestConfiguration().getTestDeviceIds());
        // The original flags are restored and initApplicationDebug rerun, so the debug state
        // TestAdManager holds matches them after this test.
        info.flags = flags;
        TestAdManager.initApplicationDebug();
    }
}
