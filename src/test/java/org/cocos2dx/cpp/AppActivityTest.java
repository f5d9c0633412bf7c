/*
 * Robolectric tests that launch AppActivity and check what the launch and later events do to the
 * app's shared static state. setUp clears those statics and AdUtils' adapter maps before each
 * test, so each assertion sees only the current activity's effects. The tests cover four things:
 * the launch wiring and a message passed to native code; lifecycle and back-press calls forwarded
 * to a registered platform adapter; the Bugly crash callback's one-time restart after a crash
 * inside MobileAds.initialize; and GoogleWebViewCrashHandler.checkStatus deleting WebView seed
 * files. installWebView fakes an installed WebView package, and its version code shows up in the
 * crash result.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;

import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.RemoteConfig;
import com.chartboost.heliumsdk.impl.ConsentState;
import com.chartboost.heliumsdk.impl.Analytics;
import com.chartboost.heliumsdk.impl.ow0;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxNativeLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.platform;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * A Java stack trace whose frame lies in MobileAds.initialize. The crash test expects a crash
     * with this stack to be handled, while a stack without it is left alone.
     */
    private static final String MOBILE_ADS_STACK =
            "java.lang.RuntimeException\n\tat com.google.android.gms.ads.MobileAds.initialize(MobileAds.java:1)";

    /** A platform adapter that records what reaches it. */
    static class RecordingPlatform extends AdPlatformAdapter {
        /**
         * Each call is appended in arrival order, so the lifecycle test can compare the whole
         * sequence at once.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The value onBackPressed returns. Setting it to true means the adapter consumes the press
         * and the activity should stay open.
         */
        boolean consumeBack;

        @Override public void onStart() { calls.add("start"); }
        @Override public void onResume() { calls.add("resume"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onStop() { calls.add("stop"); }
        @Override public void onDestroy() { calls.add("destroy"); }
        @Override public boolean onBackPressed() { calls.add("back"); return consumeBack; }
    }

    /**
     * The fields are static and outlive each activity within the test JVM. The launch test asserts
     * they become set, so they must start null or false here for that check to prove anything.
     */
    @Before
    public void setUp() throws Exception {
        platform.mActivity = null;
        platform.mIsGameLaunchFinished = false;
        AdUtils.activity = null;
        ConsentState.activity = null;
        ConsentState.information = null;
        FacebookEvents.logger = null;
        FacebookEvents.standardEvents = false;
        Analytics.firebaseAnalytics = null;
        Analytics.enabled = false;
        RemoteConfig.instance = null;
        // This clears the maps themselves, not copies of them. Otherwise an adapter registered by
        // one test would still receive the next test's lifecycle calls.
        adUtilsMap("mapAdapter").clear();
        adUtilsMap("mapPlatformAdapter").clear();
        Cocos2dxNativeLog.clear();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> adUtilsMap(String name) throws Exception {
        // getDeclaredField plus setAccessible reach the field whatever its access. get(null) works
        // because the field is static, and it returns the map AdUtils itself uses.
        Field f = AdUtils.class.getDeclaredField(name);
        f.setAccessible(true);
        return (Map<String, Object>) f.get(null);
    }

    /**
     * This registers a package under the WebView package name with Robolectric's package manager.
     * The crash and seed tests then see that version installed.
     */
    private static void installWebView(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.webview";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void launchSetsTheAppGoingAndMessagesReachTheGame() {
        // setup() runs create, start, postCreate, resume and visible, so all launch-time wiring
        // has run before the assertions.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs work the launch posted to the main looper, which the following assertions depend
        // on.
        ShadowLooper.idleMainLooper();

        assertTrue(AppUtils.context instanceof ow0);
        assertSame(activity, platform.mActivity);
        assertSame(activity, AdUtils.activity);
        assertSame(activity, ConsentState.activity);
        assertNotNull(ConsentState.information);
        assertNotNull(FacebookEvents.logger);
        assertTrue(FacebookEvents.standardEvents);
        assertNotNull(Analytics.firebaseAnalytics);
        assertTrue(Analytics.enabled);
        assertNotNull(RemoteConfig.instance);
        assertTrue(CrashReport.getCrashHandleCallback() instanceof BuglyCrashHandler);
        assertFalse(platform.getStringForKey("RandomUUID").isEmpty());

        // Launch is marked finished first, as the game does, before the message is sent. The
        // message only shows in the native log once the looper is idled.
        platform.setGameLaunchFinished();
        platform.SendMessage2Cpp("scene", "menu");
        ShadowLooper.idleMainLooper();
        assertTrue(Cocos2dxNativeLog.calls().contains("nativeSendMessage2Cpp(scene, menu)"));

        // the answer to platform's storage-permission request is remembered
        activity.onRequestPermissionsResult(1, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {-1});
        // For request code 1, a grant result of -1 (PERMISSION_DENIED) is expected to be stored
        // under this key as 1.
        assertEquals(1, platform.getIntForKey(platform.SP_KEY_UserPermission_WriteExternalStorage));
    }

    @Test
    public void lifecycleAndBackPressReachARegisteredAdapter() throws Exception {
        RecordingPlatform adapter = new RecordingPlatform();
        // The adapter is registered before setup so that the start and resume of the launch also
        // reach it.
        adUtilsMap("mapPlatformAdapter").put("1", adapter);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();

        adapter.consumeBack = true;
        activity.onBackPressed();
        // A consumed press must keep the activity open.
        assertFalse(activity.isFinishing());
        adapter.consumeBack = false;
        activity.onBackPressed();
        // An unconsumed press falls through to the default handling, which finishes the activity.
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        // The two back presses land between resume and pause because they happen while the
        // activity is resumed.
        assertEquals(List.of("start", "resume", "back", "back", "pause", "stop", "destroy"), adapter.calls);
    }

    @Test
    public void buglyRestartsOnceForAMobileAdsCrash() {
        // The version code set here must come back as "ver" in the handled-crash map.
        installWebView(400000000);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        CrashReport.CrashHandleCallback callback = CrashReport.getCrashHandleCallback();

        // The first matching crash returns the handled map, marks the crash in storage, and
        // finishes the activity. It also kills the process and starts AppActivity again with
        // CLEAR_TOP.
        Map<String, String> result = callback.onCrashHandleStart(0, "java", "boom", MOBILE_ADS_STACK);
        assertEquals(Map.of("handled", "true", "ver", "400000000"), result);
        assertTrue(GoogleWebViewCrashHandler.hasCrashed(activity));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // a second crash is reported handled but does not restart again
        assertEquals(result, callback.onCrashHandleStart(0, "java", "boom", MOBILE_ADS_STACK));
        // Because the crash mark from the first call is already set, no restart intent follows.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // any other crash is left to the default
        assertNull(callback.onCrashHandleStart(0, "java", "npe", "at com.example.Game.run(Game.java:1)"));
    }

    @Test
    public void checkStatusDeletesSeedFilesOnlyAfterACrashOnAnOldWebView() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        File dir = new File(activity.getFilesDir().getParent(), "app_webview");
        File seed = new File(dir, "variations_seed");
        File seedNew = new File(dir, "variations_seed_new");
        dir.mkdirs();

        // {webview version (0: absent), crashed, files deleted}
        int[][] cases = {{400000000, 0, 0}, {0, 1, 0}, {438910534, 1, 0}, {400000000, 1, 1}};
        // Only the last case, a crash with WebView version 400000000, expects deletion. A crash
        // with 438910534, or with no WebView, keeps the files.
        for (int[] c : cases) {
            // The files are recreated each round, so a case that deleted them cannot make a later
            // case pass.
            seed.createNewFile();
            seedNew.createNewFile();
            // The package is removed each round, so a version 0 case really has no WebView
            // installed.
            shadowOf(activity.getPackageManager()).removePackage("com.google.android.webview");
            if (c[0] > 0) installWebView(c[0]);
            // Clearing these preferences drops the previous case's crash mark, so only this case's
            // setCrashed counts.
            activity.getSharedPreferences("g_w_v_c_handler_23", Context.MODE_PRIVATE).edit().clear().commit();
            if (c[1] == 1) GoogleWebViewCrashHandler.setCrashed(activity);

            GoogleWebViewCrashHandler.checkStatus(activity);
            assertEquals(c[2] == 0, seed.exists());
            assertEquals(c[2] == 0, seedNew.exists());
        }
    }
}
