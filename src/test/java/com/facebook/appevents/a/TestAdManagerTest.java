/*
 * Checks the TestAdManager switches that put ad SDKs into test mode. Facebook, Smaato and Unity
 * settings take effect only while the app is flagged debuggable, and setDebuggable re-runs
 * initApplicationDebug after flipping that flag. The Amazon switch also depends on the Amazon
 * platform being started and on the installer package. Results are read from the SDK stubs' static
 * fields and from the banner that is shown.
 */
package com.facebook.appevents.a;

import static com.facebook.appevents.a.AdTestRig.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.heliumsdk.impl.f;
import com.chartboost.heliumsdk.impl.f4;
import com.chartboost.heliumsdk.impl.vy;
import com.smaato.sdk.banner.widget.BannerView;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestAdManagerTest {
    private Activity act;

    @Before
    public void setUp() throws Exception {
        // Resets the static fields of f4, vy and f to their starting values: f4.e false, vy.b
        // false, vy.c 6, with no reports.
        act = AdTestRig.setUp();
        f4.b = null;
        f4.d = null;
        f4.e = false;
        vy.b = false;
        vy.c = 6;
        f.reports.clear();
    }

    /**
     * Debuggable is switched on first so the clearing setters take effect, then off again for the
     * next test.
     */
    @After
    public void tearDown() {
        setDebuggable(true);
        TestAdManager.setFacebook(false);
        TestAdManager.setSmaato(false);
        TestAdManager.setUnity(false);
        TestAdManager.setChartboost(false);
        setDebuggable(false);
    }

    private void setDebuggable(boolean on) {
        ApplicationInfo info = act.getApplicationContext().getApplicationInfo();
        // Sets or clears only the FLAG_DEBUGGABLE bit and keeps the other flags;
        // initApplicationDebug is then called again so the manager reads the new flag.
        info.flags = on ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
        TestAdManager.initApplicationDebug();
    }

    /**
     * Depth-first search giving the first BannerView found, or null when the tree has none.
     */
    private static BannerView shownBanner(View v) {
        if (v instanceof BannerView) return (BannerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            BannerView found = shownBanner(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void settersApplyOnlyInDebuggableBuilds() {
        setDebuggable(false);
        TestAdManager.setFacebook(true);
        TestAdManager.setSmaato(true);
        TestAdManager.setUnity(true);
        TestAdManager.setChartboost(true);
        assertFalse(TestAdManager.isFacebookTestModeOn());
        assertFalse(TestAdManager.getFacebook());
        assertFalse(TestAdManager.getIsTestSmaato());
        assertFalse(TestAdManager.getUnity());
        // the Chartboost flag has no gate
        assertTrue(TestAdManager.isTestChartboost);

        setDebuggable(true);
        assertTrue(TestAdManager.isFacebookTestModeOn());
        TestAdManager.setFacebook(true);
        TestAdManager.setSmaato(true);
        TestAdManager.setUnity(true);
        assertTrue(TestAdManager.getFacebook());
        // the adapters read the modes: Unity starts in test mode, Smaato loads its test placement
        AdUtils.initPlatformAdpters(5, "unity-game");
        AdUtils.initPlatformAdpters(11, "pub-1");
        AdUtils.init("sm-banner", "SmBanner", 405);
        AdUtils.preload("SmBanner");
        idle();
        assertTrue(UnityAds.testMode);
        AdUtils.show("SmBanner");
        idle();
        assertEquals("130626424", shownBanner(act.findViewById(android.R.id.content)).adSpaceId);
    }

    @Test
    public void setAmazonNeedsTheSdkAndNoInstaller() {
        // before the Amazon SDK starts there is no context: the failure is reported, the log level still set
        TestAdManager.setAmazon(true);
        assertTrue(f.reports.contains("Fail to execute enableTesting method"));
        assertFalse(f4.e);
        assertEquals(1, vy.c);

        // Starting platform 13 with "amz-key" lets the next setAmazon(true) set f4.e and vy.b.
        AdUtils.initPlatformAdpters(13, "amz-key");
        TestAdManager.setAmazon(true);
        assertTrue(f4.e);
        assertTrue(vy.b);
        TestAdManager.setAmazon(false);
        assertFalse(f4.e);
        // Turning it off clears f4.e and sets vy.c back to 6.
        assertEquals(6, vy.c);

        // installed from a store: test mode stays off, logging still follows the flag
        vy.b = false;
        act.getPackageManager().setInstallerPackageName(act.getPackageName(), "com.android.vending");
        TestAdManager.setAmazon(true);
        assertFalse(f4.e);
        assertFalse(vy.b);
        assertEquals(1, vy.c);
    }
}
