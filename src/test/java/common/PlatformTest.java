/*
 * Tests the remaining static platform methods. These cover key-value storage split across two
 * preference files, device and app info, country and channel lookup, and delivery of the device id
 * to native. They also cover the shared device id file on external storage, the store and mail
 * intents, the force-update dialog, messages to the game and AES encryption. setUp clears
 * platform's launch and force-update flags, the IdCache fields and the advertising id, then starts
 * an AppActivity, whose started intents and permission requests the tests read back. The native
 * log is cleared after setup so launch calls are not counted.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.chartboost.heliumsdk.impl.IdCache;
import com.chartboost.heliumsdk.impl.UpdateDialogTexts;
import com.chartboost.heliumsdk.impl.AesCipher;
import com.chartboost.heliumsdk.impl.InstallInfo;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxNativeLog;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Serves as the external storage root in localSharedDeviceId and is deleted after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        // These statics outlive a test in the same JVM, so they are reset for the launch-gated
        // messages and the once-only dialog.
        platform.mIsGameLaunchFinished = false;
        platform.isForceUpdateGame = false;
        IdCache.randomUuid = "";
        IdCache.channel = "";
        IdCache.subChannel = "";
        IdCache.googleAdId = "";
        AdvertisingIdClient.id = null;
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Cocos2dxNativeLog.clear();
    }

    @Test
    public void keyValueStorage() {
        // Missing keys return "", 0, 0L or false, or the default passed in.
        assertEquals("", platform.getStringForKey("name"));
        assertEquals(0, platform.getIntForKey("level"));
        assertEquals(5, platform.getIntForKey("level", 5));
        assertEquals(0L, platform.getLongForKey("coins"));
        assertEquals(7, platform.getLongForKey("coins", 7));
        assertFalse(platform.getBoolForKey("sound"));

        platform.setStringForKey("name", "hero");
        platform.setIntForKey("level", 12);
        // 5000000000 is above the int range, so reading it back intact shows longs are stored as
        // longs.
        platform.setLongForKey("coins", 5000000000L);
        platform.setLongForKey("gems", 40);
        platform.setBoolForKey("sound", true);
        assertEquals("hero", platform.getStringForKey("name"));
        assertEquals(12, platform.getIntForKey("level", 5));
        assertEquals(5000000000L, platform.getLongForKey("coins"));
        assertEquals(40, platform.getLongForKey("gems", 0));
        assertTrue(platform.getBoolForKey("sound"));
        // string and int in the engine's file, long and bool in platform's own
        assertEquals(12, app.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getInt("level", 0));
        // Note the trailing "s": this is a different file from the engine's.
        assertTrue(app.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).getBoolean("sound", false));
    }

    @Test
    public void deviceAndAppInfo() {
        // These expect the test app's version code 1, its package name and SDK level 35.
        assertEquals(1, platform.getAppVersion());
        assertEquals("org.cocos2dx.cpp", platform.getPackageName());
        assertEquals(Build.MODEL, platform.getDeviceName());
        assertEquals(Build.VERSION.RELEASE, platform.getAndroidVersion());
        assertEquals(35, platform.getAndroidAPIVersion());
        assertEquals(Locale.getDefault().getLanguage(), platform.getDeviceLanguage());
        assertEquals(Locale.getDefault().getCountry(), platform.getDeviceCountryCode());
        assertTrue(platform.getTotalMemory() > 0);
        // Whatever the default zone, the hour is in 0..23.
        int hour = platform.getLocalTimeZoneHour();
        assertTrue(hour >= 0 && hour < 24);
        // Built from the Android release, the locale's language tag, the model and the
        // manufacturer, in this exact spacing.
        assertEquals("AdMob/7.10.1 (Android " + Build.VERSION.RELEASE + " ; " + Locale.getDefault().toLanguageTag() + " "
                + Build.MODEL + " ; " + Build.MANUFACTURER + ";)", platform.getGoogleS2SAgent());
        // WIDTHxHEIGHT, with both numbers positive and no leading zero.
        assertTrue(platform.getDeviceResolution().matches("[1-9]\\d*x[1-9]\\d*"));
        assertTrue(platform.isInstalledApp("org.cocos2dx.cpp"));
        assertFalse(platform.isInstalledApp("com.example.absent"));

        assertEquals("S", platform.getScreenOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        // Qualifiers apply to activities built after the change, so a new activity is needed
        // before landscape reads as "H" instead of "S".
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals("H", platform.getScreenOrientation());

        assertTrue(platform.isNetworkAvailable());
        // only Wi-Fi and mobile count
        network(ConnectivityManager.TYPE_WIFI, false);
        network(ConnectivityManager.TYPE_MOBILE, false);
        network(ConnectivityManager.TYPE_ETHERNET, true);
        assertFalse(platform.isNetworkAvailable());
    }

    /**
     * Registers a NetworkInfo of the given type that is always available and is connected only
     * when up is true.
     */
    private void network(int type, boolean up) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up));
    }

    @Test
    public void countryAndChannels() {
        String localeCountry = Locale.getDefault().getCountry();
        assertEquals(localeCountry, platform.getCountryCode());
        // "unknown" counts as no stored country, so the locale's country is used.
        platform.setStringForKey("returnCountry", "unknown");
        assertEquals(localeCountry, platform.getCountryCode());
        platform.setStringForKey("returnCountry", "BR");
        assertEquals("BR", platform.getCountryCode());

        // The channel is empty until a value has been stored.
        assertEquals("", platform.getUserChannel());
        platform.setStringForKey("ReturnChannel", "organic");
        platform.setStringForKey("ReturnSubChannel", "push");
        assertEquals("organic", platform.getUserChannel());
        assertEquals("push", platform.getUserSubChannel());
        platform.setStringForKey("ReturnSubChannel", "later");
        assertEquals("push", platform.getSubChannel()); // cached once read
    }

    @Test
    public void deviceIdGoesToNative() throws Exception {
        String uuid = platform.getRandomUUID();
        // Generated on first request and kept under RandomUUID, so later calls return the same
        // value.
        assertEquals(uuid, platform.getStringForKey("RandomUUID")); // stable: stored once

        AdvertisingIdClient.id = "ad-9";
        // The lookup runs off the caller's thread, so the test waits for the native call. The id
        // is also stored under return_googleId.
        platform.requestDeviceId();
        waitForNative(1);
        assertEquals(List.of("nativeBulldogRequestInterstitialAdMapCallback(ad-9)"), Cocos2dxNativeLog.calls());
        assertEquals("ad-9", platform.getStringForKey("return_googleId"));
        platform.requestDeviceId(); // cached: answered at once on the caller's thread
        assertEquals("nativeBulldogRequestInterstitialAdMapCallback(ad-9)", Cocos2dxNativeLog.calls().get(1));

        // no ad id: the stored UUID stands in
        IdCache.googleAdId = "";
        // Both the cache and the stored key must be cleared, or the cached ad id would be answered
        // again.
        platform.setStringForKey("return_googleId", "");
        AdvertisingIdClient.id = null;
        platform.requestDeviceId();
        waitForNative(3);
        assertEquals("nativeBulldogRequestInterstitialAdMapCallback(" + uuid + ")", Cocos2dxNativeLog.calls().get(2));
    }

    @Test
    public void localSharedDeviceId() throws Exception {
        // External storage now points at the temporary folder, so the shared file lands in a known
        // place.
        ShadowEnvironment.setExternalStorageDirectory(tmp.getRoot().toPath());
        File shared = new File(tmp.getRoot(), "game_share_info_id.txt");
        String uuid = InstallInfo.getRandomUuid();

        // With storage unmounted, the UUID is returned and saved under the local key.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals(uuid, platform.getLocalSharedDeviceId());
        assertEquals(uuid, platform.getStringForKey("diu_did_21038"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clears the saved id so the next call reaches the storage path again.
        platform.setStringForKey("diu_did_21038", "");
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without permission and never asked before, it returns "", requests the permission with
        // code 1 and saves nothing.
        assertEquals("", platform.getLocalSharedDeviceId());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals("", platform.getStringForKey("diu_did_21038"));
        // asked before (the flag the activity records): no second request
        platform.setIntForKey(platform.SP_KEY_UserPermission_WriteExternalStorage, 1);
        // Already asked and still denied, it falls back to the UUID without writing the file.
        assertEquals(uuid, platform.getLocalSharedDeviceId());
        assertFalse(shared.exists());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once granted, the UUID is written to the shared file.
        assertEquals(uuid, platform.getLocalSharedDeviceId());
        assertEquals(uuid, Files.readString(shared.toPath()));
        Files.writeString(shared.toPath(), "id-from-another-install");
        // An id already in the file wins over the UUID and is saved locally.
        assertEquals("id-from-another-install", platform.getLocalSharedDeviceId());
        assertEquals("id-from-another-install", platform.getStringForKey("diu_did_21038"));
    }

    @Test
    public void storeAndMail() {
        platform.showMarket("com.example.game");
        // The first choice is the market: scheme.
        assertEquals(Uri.parse("market://details?id=com.example.game"), shadowOf(activity).getNextStartedActivity().getData());

        // no market app: the web page
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.cocos2dx.cpp"));
        // Only the web intent resolves, and checkActivities makes starting an unresolvable intent
        // throw, so the market intent fails and the web page is opened.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(app).checkActivities(true);
        platform.showSelfMarket();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(app).checkActivities(false);

        // no Play Store: the http page with the referrer
        platform.showMarketForBulldog("com.example.game");
        // The referrer pid=push is URL-encoded, so '=' becomes %3D.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.game&referrer=pid%3Dpush",
                shadowOf(activity).getNextStartedActivity().getDataString());

        platform.sendMail("help@example.com", "Hi", "Body");
        // The mail intent is posted to the main thread, so the looper must be idled before it
        // appears.
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mailto intent is wrapped in a chooser titled "love".
        assertEquals("love", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:help@example.com Hi Body", mail.getDataString() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT)
                + " " + mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void forceUpdateShowsTheDialogOncePerProcess() {
        platform.forceUpdateGame("2");
        // The second call is ignored while the first dialog stands, so only one dialog is shown.
        platform.forceUpdateGame("3");
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(UpdateDialogTexts.title, shadowOf(dialog).getTitle().toString());
        assertEquals(UpdateDialogTexts.message, shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // Confirming dismisses the dialog and opens the market page for the game's own package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=org.cocos2dx.cpp", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void messagesReachTheGameOnlyAfterLaunch() {
        // Before setGameLaunchFinished messages are dropped, not queued: afterwards only "stage"
        // arrives.
        platform.SendMessage2Cpp("early", "1");
        ShadowLooper.idleMainLooper();
        assertTrue(Cocos2dxNativeLog.calls().isEmpty());

        platform.setGameLaunchFinished();
        platform.SendMessage2Cpp("stage", "3");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("nativeSendMessage2Cpp(stage, 3)"), Cocos2dxNativeLog.calls());

        // The setting is passed to Cocos2dxHelper.
        platform.setMultipleTouchEnabled(true);
        assertTrue(Cocos2dxHelper.isMultipleTouchEnabled());
    }

    @Test
    public void aesEncryptsToBase64() throws Exception {
        String encrypted = platform.getStringForAES("score=100");
        assertNotEquals("score=100", encrypted);
        // Decrypts with AesCipher's transformation, key and IV as UTF-8 bytes, after Base64
        // DEFAULT decoding, to show the round trip.
        Cipher cipher = Cipher.getInstance(AesCipher.TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesCipher.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AesCipher.IV.getBytes(StandardCharsets.UTF_8)));
        assertEquals("score=100", new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8));
    }

    /**
     * Waits until at least count native calls are recorded, for about 5 s, then fails and lists
     * the calls.
     */
    private static void waitForNative(int count) throws InterruptedException {
        for (int i = 0; i < 500 && Cocos2dxNativeLog.calls().size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        if (Cocos2dxNativeLog.calls().size() < count) fail("timed out: " + Cocos2dxNativeLog.calls());
    }
}
