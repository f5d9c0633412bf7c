/*
 * Tests the install-attribution flow in AdSourceUtils under Robolectric. Launching AppActivity
 * runs init, which stores an advertising id or a stored UUID in the engine's preferences file.
 * Once the native side has been marked ready, init also calls the native S2S and send-log hooks.
 * Referrer, deferred app-link and server-data results reach native only after their readiness
 * conditions are met. Each test resets AdSourceUtils' private statics by reflection, along with
 * the static fields the tests set on the library classes and the recorded native-call log.
 * Asynchronous results are observed by polling that log or the preferences while draining the main
 * looper.
 */
package com.facebook.appevents.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.chartboost.heliumsdk.impl.IdCache;
import com.chartboost.heliumsdk.impl.pd0;
import com.chartboost.heliumsdk.impl.InstallInfo;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxNativeLog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdSourceUtilsTest {
    /**
     * The engine's "Cocos2dxPrefsFile" preferences, fetched in reset; the tests read the
     * adsource_idfa keys from this file after launch.
     */
    private SharedPreferences prefs;

    /** Clears the attribution state before each test, and after it so that no later launch finds it. */
    @Before
    @After
    public void reset() throws Exception {
        // The native game library must be loaded before any AdSourceUtils native method runs. A
        // second load by the same class loader is ignored, so also running this in @After is fine.
        System.loadLibrary(Cocos2dxActivity.GAME_LIBRARY);
        // Nulls the cached activity and the two Google values, so a launch cannot reuse what an
        // earlier test fetched.
        for (String name : new String[] {"_activity", "_googleInstallReferrer", "_googleIDFA"}) {
            setStatic(name, null);
        }
        // Clears the readiness flags. The Facebook result is delivered only after both the cocos
        // and the java halves have set theirs, as deferredAppLinkAfterBothHalves checks.
        for (String name : new String[] {"_isCocosEngineReady", "_isFacebookApiCalled_cocos", "_isFacebookApiCalled_java"}) {
            setStatic(name, false);
        }
        IdCache.randomUuid = "";
        AdvertisingIdClient.id = null;
        AppLinkData.targetUrl = null;
        pd0.responseCode = 0;
        pd0.last = null;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        // Clears the native log last, so every assertion counts only calls made during the test
        // body.
        Cocos2dxNativeLog.clear();
    }

    /** Starts the app, whose AppActivity runs AdSourceUtils.init and the java half of the Facebook call. */
    private static void launch() {
        // Each call builds a fresh activity, so a test can launch twice to act as a later app
        // start that keeps the stored preferences.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Reflection is needed because the fields are private statics. The null receiver works only
     * for static fields, and a renamed field throws NoSuchFieldException.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field f = AdSourceUtils.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Polls at most 500 times with a 10 ms sleep, about 5 s in total. It drains the main looper
     * each round so that callbacks posted from background threads run. It fails with the recorded
     * native calls so a timeout shows what did arrive.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) fail("timed out; native calls: " + Cocos2dxNativeLog.calls());
    }

    @Test
    public void initStoresAdIdAndCallsS2SThenSendLogOnceEngineReady() throws Exception {
        AdvertisingIdClient.id = "ad-1";
        AdSourceUtils.requestGoogleReferrerBroadcast(); // native marks the engine ready
        launch();
        // Both calls arrive asynchronously after the ad id lookup, so the test waits for the count
        // before checking their order: S2S first, then send-log.
        waitFor(() -> Cocos2dxNativeLog.calls().size() == 2);
        assertEquals(Arrays.asList("nativeCallS2S()", "nativeSendLog()"), Cocos2dxNativeLog.calls());
        // With an ad id available, both keys hold the same id.
        assertEquals("ad-1", prefs.getString("adsource_idfa", null));
        assertEquals("ad-1", prefs.getString("adsource_idfa_real", null));
    }

    @Test
    public void initBranches() throws Exception {
        // no ad id, engine not ready: the stored UUID is kept, the notification dropped
        launch();
        // Read after launch, so it is the UUID that init already stored.
        String uuid = InstallInfo.getRandomUuid();
        waitFor(() -> prefs.contains("adsource_idfa"));
        assertEquals(uuid, prefs.getString("adsource_idfa", null));
        assertEquals("", prefs.getString("adsource_idfa_real", null));
        // The engine was never marked ready, so nothing reached native.
        assertTrue(Cocos2dxNativeLog.calls().isEmpty());

        // a stored id skips the lookup on later launches
        prefs.edit().remove("adsource_idfa_real").commit();
        AdvertisingIdClient.id = "ad-2";
        AdSourceUtils.requestGoogleReferrerBroadcast();
        launch();
        // There is no event to wait for when nothing should happen, so a fixed sleep gives
        // background work time before checking that nothing changed.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(uuid, prefs.getString("adsource_idfa", null));
        assertTrue(Cocos2dxNativeLog.calls().isEmpty());
    }

    @Test
    public void referrerApiStripsQuotesAndClosesTheConnection() throws Exception {
        // Holds both single and double quotes; the expected native argument has all of them
        // removed.
        pd0.referrer = "utm_source='ads'&utm_medium=\"cpc\"";
        launch();
        // Launched first because without an activity this call throws, as the next test shows.
        AdSourceUtils.callGoogleReferrerApi();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("receiveGoogleReferrerApi(utm_source=ads&utm_medium=cpc)"), referrerCalls());
        assertEquals(3, pd0.last.a_4);
        assertNull(pd0.last.c);

        // a response code other than OK: no native call, the connection is still closed
        Cocos2dxNativeLog.clear();
        pd0.responseCode = 2;
        AdSourceUtils.callGoogleReferrerApi();
        ShadowLooper.idleMainLooper();
        // Filters to referrer calls only, because launch can add other native calls to the log.
        assertTrue(referrerCalls().isEmpty());
        assertEquals(3, pd0.last.a_4);
    }

    @Test
    public void referrerApiWithoutActivityThrows() {
        try {
            // reset nulled _activity and nothing launches here. The AssertionError from fail() is
            // not an IllegalArgumentException, so it is not swallowed.
            AdSourceUtils.callGoogleReferrerApi();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void broadcastReferrerIsBufferedUntilReadyAndDeliveredOnce() {
        // The engine is not ready yet, so the value is held. The later value replaces the earlier
        // one, which is why only "second" is delivered below.
        AdSourceUtils.onGoogleReferrerBroadcastGot("first");
        AdSourceUtils.onGoogleReferrerBroadcastGot("'second'");
        ShadowLooper.idleMainLooper();
        assertTrue(Cocos2dxNativeLog.calls().isEmpty());

        // Two ready requests still give one delivery: the held value is sent once and then
        // dropped.
        AdSourceUtils.requestGoogleReferrerBroadcast();
        AdSourceUtils.requestGoogleReferrerBroadcast();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("receiveGoogleReferrerBroadcast(second)"), Cocos2dxNativeLog.calls());

        // Once ready, a new broadcast goes straight to native with its quotes removed, as the
        // second logged call.
        AdSourceUtils.onGoogleReferrerBroadcastGot("\"third\"");
        ShadowLooper.idleMainLooper();
        assertEquals("receiveGoogleReferrerBroadcast(third)", Cocos2dxNativeLog.calls().get(1));
    }

    @Test
    public void deferredAppLinkAfterBothHalves() throws Exception {
        // Only the cocos half has run, so nothing is sent even after the sleep and looper drain.
        AppLinkData.targetUrl = "https://game.example/'promo'";
        AdSourceUtils.callFacebookApi_cocos();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertTrue(facebookCalls().isEmpty());

        // The launch runs the java half, which completes the pair; the URL is then sent with its
        // quotes removed.
        launch();
        waitFor(() -> facebookCalls().size() == 1);
        assertEquals("receiveFacebookApi(https://game.example/promo)", facebookCalls().get(0));

        // no deferred link: "null"; the java half comes first this time
        AppLinkData.targetUrl = null;
        // The reverse order gives the same single delivery. A null target URL arrives as the
        // literal text "null".
        AdSourceUtils.callFacebookApi_java();
        AdSourceUtils.callFacebookApi_cocos();
        waitFor(() -> facebookCalls().size() == 2);
        assertEquals("receiveFacebookApi(null)", facebookCalls().get(1));
    }

    @Test
    public void serverDataAndReplace() {
        // Before ready, the notification is dropped rather than held: after ready, only the second
        // call produces a send-log.
        AdSourceUtils.onServerDataRequestFinished(1L);
        ShadowLooper.idleMainLooper();
        assertTrue(Cocos2dxNativeLog.calls().isEmpty());
        AdSourceUtils.requestGoogleReferrerBroadcast();
        AdSourceUtils.onServerDataRequestFinished(1L);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("nativeSendLog()"), Cocos2dxNativeLog.calls());

        assertEquals("a+b+c", AdSourceUtils.replace("a-b-c", "-", "+"));
        // Occurrences are not rescanned after replacement. "x.y." becomes "x..y.." instead of
        // growing without end.
        assertEquals("x..y..", AdSourceUtils.replace("x.y.", ".", ".."));
        // With no match, the input comes back unchanged.
        assertEquals("abc", AdSourceUtils.replace("abc", "z", "y"));
    }

    private static List<String> referrerCalls() {
        return Cocos2dxNativeLog.calls().stream().filter(c -> c.startsWith("receiveGoogleReferrerApi")).toList();
    }

    private static List<String> facebookCalls() {
        return Cocos2dxNativeLog.calls().stream().filter(c -> c.startsWith("receiveFacebookApi")).toList();
    }
}
