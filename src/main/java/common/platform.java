/*
 * Exposes static Android helpers to a Cocos2d-x game and calls back into its native code. The
 * helpers read device, locale, network and preference data, log Facebook and Firebase Analytics
 * events, fetch Remote Config, open store pages, mail and dialogs, and produce a device ID. init
 * must run first, because many methods use the shared mActivity. Work that touches views goes
 * through runOnUiThread. Calls into native code go through the GL thread or, for the device ID,
 * through NativeCallbackRunnable. Channels and IDs are cached in IdCache static fields, which are
 * filled from preferences read through AppUtils.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import com.chartboost.heliumsdk.impl.AesCipher;
import com.chartboost.heliumsdk.impl.IdCache;
import com.chartboost.heliumsdk.impl.UpdateDialogTexts;
import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.RemoteConfig;
import com.chartboost.heliumsdk.impl.PrivacyFormDismissedListener;
import com.chartboost.heliumsdk.impl.FetchAndConsentCallbacks;
import com.chartboost.heliumsdk.impl.e2;
import com.chartboost.heliumsdk.impl.ConsentState;
import com.chartboost.heliumsdk.impl.Bundles;
import com.chartboost.heliumsdk.impl.j3;
import com.chartboost.heliumsdk.impl.j40;
import com.chartboost.heliumsdk.impl.jn;
import com.chartboost.heliumsdk.impl.Analytics;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.s40;
import com.chartboost.heliumsdk.impl.t00;
import com.chartboost.heliumsdk.impl.um;
import com.chartboost.heliumsdk.impl.InstallInfo;
import com.chartboost.heliumsdk.impl.RemoteConfigFetchedTask;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.b;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class platform {
    /**
     * Set by init and read by many methods here for dialogs, intents, system services and the
     * package name. Any of those calls made before init throws a NullPointerException on it.
     */
    public static Activity mActivity = null;

    /**
     * Name of the preference file used only by the long and boolean getters and setters below.
     * String and int values go through AppUtils instead.
     */
    private static String settingName = "Cocos2dxPrefsFiles";

    /**
     * Preference key read by getLocalSharedDeviceId. A value of 0 there lets it call j3.a for
     * WRITE_EXTERNAL_STORAGE. Any other value sends it straight to a random UUID.
     */
    public static final String SP_KEY_UserPermission_WriteExternalStorage = "diu_did_up_293";

    /**
     * One-shot guard for forceUpdateGame. Once it is true, later calls return at once, and nothing
     * in this class sets it back to false.
     */
    public static boolean isForceUpdateGame = false;

    /**
     * Gate for SendMessage2Cpp. Messages sent before setGameLaunchFinished are dropped, not
     * queued.
     */
    public static boolean mIsGameLaunchFinished = false;

    /**
     * Implemented in the native library. Within this class only SendMessage2Cpp calls it, and it
     * does so from the GL thread.
     */
    private static native void nativeSendMessage2Cpp(String key, String value);

    public static native void nativeRemoteConfigFetchComplete();
    public static native boolean nativeIsBulldogHasDeviceId();
    public static native boolean nativeIsHasBulldogInterstitialAd(String bId);
    public static native void nativeBulldogInterstitialAdCallback(String bId);
    /**
     * Receives the ID found by requestDeviceId. The value may be the Google ad ID or the random
     * UUID fallback, which may itself be empty.
     */
    public static native boolean nativeBulldogRequestInterstitialAdMapCallback(String deviceId);

    /**
     * Must run before any method that uses mActivity. A later call replaces the stored activity.
     */
    public static void init(Activity act) {
        mActivity = act;
    }

    /**
     * Resolves an ID in stages: the memory cache first, then the "return_googleId" preference,
     * then a background lookup. The result goes to nativeBulldogRequestInterstitialAdMapCallback.
     * With a cached ID the callback runs synchronously on the caller's thread; after the
     * background lookup it runs on the UI thread instead.
     */
    public static void requestDeviceId(){

        // This compares references, so it is true only when IdCache.googleAdId is the very same empty literal,
        // not just any empty string.
        if(IdCache.googleAdId == "")
        {
            IdCache.googleAdId = AppUtils.getString("return_googleId");
        }

        AppUtils.log("getGoogleId:" + IdCache.googleAdId);

        String cachedAdId = IdCache.googleAdId;
        // The preference was empty as well, so the lookup runs on a worker thread and the calling
        // thread does not wait for it.
        if (cachedAdId.equals("")) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        String googleAdId = AppUtils.getGoogleAdId(mActivity);
                        // The fetched ID is stored through IdCache.setGoogleAdId even when it is
                        // empty.
                        IdCache.setGoogleAdId(googleAdId);

                        // Without an ad ID, IdCache.randomUuid is used instead. It is loaded from
                        // the "RandomUUID" preference when the cache is empty, and it is sent as
                        // is even if it is still empty.
                        if (googleAdId.equals("")){
                            AppUtils.log("GoogleAdId不存在");

                            if(IdCache.randomUuid.equals("")){
                                IdCache.randomUuid = AppUtils.getString("RandomUUID");
                            }

                            googleAdId = IdCache.randomUuid;
                        }
                        // The callback is posted to the UI thread through NativeCallbackRunnable.
                        // If anything above throws, the exception is swallowed and no callback is
                        // made.
                        mActivity.runOnUiThread(new NativeCallbackRunnable(googleAdId));
                    } catch (Exception e) {
                    }
                }
            }).start();

        }
        else{
            nativeBulldogRequestInterstitialAdMapCallback(cachedAdId);
        }
    }

    /**
     * True only when the consent information held by ConsentState reports a privacy options status
     * equal to jn.c.REQUIRED.
     */
    public static boolean isPrivacySettingsButtonEnabled() {
        return ConsentState.getInformation().getPrivacyOptionsRequirementStatus()
                == jn.c.REQUIRED;
    }
    public static void forceUpdateGame(String serverVer) {
        try {
            // The flag is set before InstallInfo.forceUpdate runs. If that call throws, the
            // exception is swallowed, and later calls still return early.
            if (isForceUpdateGame) {
                return;
            }
            isForceUpdateGame = true;

            InstallInfo.forceUpdate("1", serverVer, "1");

        } catch (Exception e) {
        }
    }

    public static void setLoadingFinished() {
    }

    /**
     * Logs an "AdImpression" event valued at value, with currency USD. Nothing is logged unless
     * standard events are on and the logger exists.
     */
    public static void sendFacebookIAAEvent(float value) {
        if (FacebookEvents.standardEvents && FacebookEvents.logger != null) {
            Bundle eventParameters = Bundles.of(
                    "fb_currency",
                    "USD"
            );
            FacebookEvents.logger.logEvent(
                    "AdImpression",
                    value,
                    eventParameters
            );
            AppUtils.log("Send IAA Event" + value);

        }
    }

    /**
     * Sets AppUtils.debugLog and Facebook SDK debug mode together. Only the true case also adds
     * the APP_EVENTS logging behavior.
     */
    public static void setLogMode(boolean isDEBUGMode) {
        AppUtils.debugLog = isDEBUGMode;
        FacebookSdk.setIsDebugEnabled(isDEBUGMode);
        if (isDEBUGMode) {
            AppUtils.log("测试标准事件");
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
    }
    /**
     * Starts a Remote Config fetch followed by activation, as a chain of tasks. When
     * RemoteConfig.instance is null, nothing is fetched and RemoteConfigFetchedTask(0) is posted
     * to the GL thread instead.
     */
    public static void remoteConfigFetchAndActivate() {
        s40 remoteConfig = RemoteConfig.instance;
        if (remoteConfig == null) {
            Cocos2dxHelper.runOnGLThread(new RemoteConfigFetchedTask(0));
        }
        else {
            com.google.firebase.remoteconfig.internal.a fetchHandler = remoteConfig.g;
            b metadataClient = fetchHandler.h;
            long defaultFetchInterval = com.google.firebase.remoteconfig.internal.a.j;
            // The minimum fetch interval is the value stored under
            // "minimum_fetch_interval_in_seconds". When none is stored, the static default is
            // used. The interval is handed to the um continuation.
            long minimumFetchInterval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
            Task fetchTask = fetchHandler.f.b();
            um fetchContinuation = new um(fetchHandler, minimumFetchInterval);
            // Order matters. The fetch continuation runs first, and FetchAndConsentCallbacks(3)
            // runs only when the fetch succeeds.
            Task fetchedTask = fetchTask.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(j40.INSTANCE, new FetchAndConsentCallbacks(3));
            t00 activateContinuation = new t00(remoteConfig, 4);
            // Activation through the t00 continuation runs only after the earlier steps succeed.
            // FetchAndConsentCallbacks(4) is a completion listener, so it runs whether the chain
            // succeeds or fails.
            fetchedTask.onSuccessTask(remoteConfig.c, activateContinuation).addOnCompleteListener(new FetchAndConsentCallbacks(4));
        }
    }


    // Get Boolean from Google Remote Config
    public static Boolean getGoogleRemoteConfigBool(String key) {
        s40 remoteConfig = RemoteConfig.instance;
        // Without an instance the getters do not throw and return fixed defaults: false here, then
        // 0.0, 0L and "" in the getters below.
        if (remoteConfig == null) {
            return false;
        }
        remoteConfig.a(key);
        return RemoteConfig.instance.a(key);
    }
    public static Double getGoogleRemoteConfigDouble(String key) {
        s40 remoteConfig = RemoteConfig.instance;
        if (remoteConfig == null) {
            return 0.0d;
        }
        remoteConfig.b(key);
        return RemoteConfig.instance.b(key);
    }
    public static Long getGoogleRemoteConfigLong(String key) {
        s40 remoteConfig = RemoteConfig.instance;
        if (remoteConfig == null) {
            return 0l;
        }
        remoteConfig.c(key);
        return RemoteConfig.instance.c(key);
    }
    public static String getGoogleRemoteConfigString(String key) {
        s40 remoteConfig = RemoteConfig.instance;
        if (remoteConfig == null) {
            return "";
        }
        remoteConfig.d(key);
        return RemoteConfig.instance.d(key);
    }

    /**
     * Created lazily on first use by getStringForAES and reused by every later call.
     */
    public static AesCipher mAes = null;
    /**
     * Encrypts the UTF-8 bytes of code with the shared AesCipher. If anything throws, including
     * creating the cipher, the input string itself is returned.
     */
    public static String getStringForAES(String code){

        String value = code;
        try {

            if(mAes==null)
            {
                mAes = new AesCipher();
            }

            value = mAes.encrypt(code.getBytes("UTF8"));
        } catch (Exception e) {
        }

        return value;
    }

    //region Log Firebase Analytics
    public static void SetGoogleAnalyticsUserID(String userID) {
        // The ID is set only when Analytics.enabled is true and userID is not empty.
        if(Analytics.enabled && !userID.isEmpty())
            Analytics.firebaseAnalytics.a.zzN(userID);
    }

    /**
     * The event is logged only if the JSON contains "user_id". Integer values become ints, long
     * values longs, doubles become floats, and everything else is sent as its string form.
     * Malformed JSON is logged and the event is dropped.
     */
    public static void SendGoogleAnalyticsEventLog(final String eventKey, final String json) {
        if (Analytics.enabled) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Without "user_id" the event is dropped without any log. When it is present, the
                // user_id entry is also copied into the bundle along with the other keys.
                if (jsonObject.has("user_id")) {
                    Bundle bundle = new Bundle();
                    Iterator<String> keys = jsonObject.keys();
                    // Example: {"user_id":"u1","level":3,"big":10000000000,"score":1.5,"vip":true}
                    // gives the string user_id "u1", the int level 3, the long big (too large for
                    // an int), the float score 1.5f and the string vip "true".
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = jsonObject.get(key);
                        if (value instanceof Integer)
                            bundle.putInt(key, jsonObject.getInt(key));
                        else if (value instanceof Long)
                            bundle.putLong(key, jsonObject.getLong(key));
                        else if (value instanceof Double)
                            bundle.putFloat(key, (float) jsonObject.getDouble(key));
                        else
                            bundle.putString(key, jsonObject.getString(key));
                    }
                    Analytics.firebaseAnalytics.a.zzy(eventKey, bundle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.log("Event log json error");
            }
        }
    }
    //endregion

    public static void showPrivacySettings() {
        // The form is hosted by ConsentState.activity, not by mActivity, which only supplies the
        // UI thread. If ConsentState.activity is null, nothing is shown.
        mActivity.runOnUiThread(new Runnable(){
            public void run() {
                Activity activity = ConsentState.activity;
                if (activity != null) {
                    PrivacyFormDismissedListener formDismissedListener = new PrivacyFormDismissedListener();
                    zzc.zza(activity).zzc().zze(activity, formDismissedListener);
                }
            }
        });
    }

    /**
     * Skipped when the logger is missing or eventName is empty. An empty dict becomes the text
     * "null" before AppUtils.jsonToBundle converts it. Any exception, including one from a null
     * argument, is printed and swallowed.
     */
    public static void logFacebookCustomEvent(final String eventName, final float value, String dict)
    {
        try {
            if(FacebookEvents.logger == null)
                return;

            if (eventName.isEmpty()) {
                return;
            }
            if (dict.isEmpty()) {
                dict = "null";
            }
            FacebookEvents.logger.logEvent(eventName, value, AppUtils.jsonToBundle(dict));
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    //region 客户端上报用户数据
    public static void EventUserDay0Mins20() {
        if(!FacebookEvents.standardEvents)
        {
            return;
        }

        try {
            if(FacebookEvents.logger != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString(
                        "fb_content_type",
                        "product");
                bundle.putString(
                        "fb_content_id",
                        "001");
                bundle.putString(
                        "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle.putInt(
                        "fb_max_rating_value",
                        5);

                FacebookEvents.logger.logEvent(
                        "fb_mobile_rate",
                        1,
                        bundle);
            }
        }
        catch(Exception exception)
        {}
    }

    /**
     * Logs "fb_mobile_level_achieved" with level "001" and no value. It has the same guards and
     * the same swallowing of exceptions as EventUserDay0Mins20.
     */
    public static void EventUserDay0Mins40() {

        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        try {
            if(FacebookEvents.logger != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString(
                        "fb_level",
                        "001");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_level_achieved",
                        bundle);
            }
        }
        catch(Exception exception)
        {}
    }

    /**
     * Logs "fb_mobile_complete_registration" with the registration method "Facebook" and no value.
     * The guards are the same.
     */
    public static void EventUserDay0Mins60() {

        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        try {
            if(FacebookEvents.logger != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString(
                        "fb_registration_method",
                        "Facebook");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_complete_registration",
                        bundle);
            }
        }
        catch(Exception exception)
        {}

    }

    /**
     * Logs "fb_mobile_add_to_cart" valued at 0.1 in USD, with the same fixed content fields as the
     * rating event.
     */
    public static void EventUserDay1Mins120() {

        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        try {
            if(FacebookEvents.logger != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString(
                        "fb_content_type",
                        "product");
                bundle.putString(
                        "fb_content_id",
                        "001");
                bundle.putString(
                        "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle.putString(
                        "fb_currency",
                        "USD");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_add_to_cart",
                        0.1,
                        bundle);
            }
        }
        catch(Exception exception)
        {}
    }

    /**
     * Logs "fb_mobile_add_to_wishlist" valued at 0.1 in USD. This method has no try block, so an
     * exception from Bundles.of or logEvent reaches the caller.
     */
    public static void EventUserDay1Login() {

        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        if(FacebookEvents.logger == null)
            return;

        Bundle bundle = Bundles.of(
                "fb_content_type", "product",
                "fb_content_id", "001");
        bundle.putString(
                "fb_content",
                "[{\"id\": \"9527\", \"quantity\": 1}]");
        bundle.putString(
                "fb_currency",
                "USD");

        FacebookEvents.logger.logEvent(
                "fb_mobile_add_to_wishlist",
                0.1,
                bundle);

    }

    /**
     * Logs "Subscribe" valued at 0.1 in USD, with a fixed order ID.
     */
    public static void EventUserEvery10Mins() {

        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        try {
            if(FacebookEvents.logger != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString(
                        "fb_order_id",
                        "EventEvery10m");
                bundle.putString(
                        "fb_currency",
                        "USD");

                FacebookEvents.logger.logEvent(
                        "Subscribe",
                        0.1,
                        bundle);
            }
        }
        catch(Exception exception)
        {}

    }

    /**
     * This method does not check FacebookEvents.standardEvents. Each top-level JSON value in dict
     * becomes a string bundle entry. The raw dict is added under "fb_customer_event_param", and
     * the event value is 1.
     */
    public static void EventUserLogCustomerEvent(final String eventName, String dict) {
        try {
            if(FacebookEvents.logger == null)
                return;

            if (eventName.isEmpty()) {
                return;
            }
            if (dict.isEmpty()) {
                dict = "null";
            }
            final Bundle bundle =  new Bundle();
            final Map<String, String> keysMap = new HashMap();
            // Invalid JSON, including the "null" put in place of an empty dict, is logged and
            // leaves keysMap empty. The event is still sent, with only the raw-text parameter.
            try {
                JSONObject jsonObject = new JSONObject(dict);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    keysMap.put(key, jsonObject.getString(key));
                }
            } catch (JSONException e) {
                AppUtils.log(e.getMessage());
            }
            for (Map.Entry<String, String> entry : keysMap.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            // This entry is put last, so a JSON key named "fb_customer_event_param" is overwritten
            // by the raw text. Example: dict {"a":1} gives a = "1" and fb_customer_event_param =
            // {"a":1}.
            bundle.putString(
                    "fb_customer_event_param",
                    dict);

            FacebookEvents.logger.logEvent(eventName, 1, bundle);

        } catch (Exception exception) {

        }
    }


    /**
     * Logs "CustomizeProduct" five times in a row, with no value or parameters.
     */
    public static void sendEventUserAdWorthTest11111()
    {
        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        if(FacebookEvents.logger == null)
            return;

        for(int i=0; i<5; i++) {

            FacebookEvents.logger.logEvent("CustomizeProduct");
        }
    }

    /**
     * Logs "AdImpression" with ad_type "interstitial" and no value.
     */
    public static void sendEventUserAdWorthTest22222()
    {
        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        if(FacebookEvents.logger == null)
            return;

        Bundle bundle = Bundles.of(
                "ad_type",
                "interstitial");

        FacebookEvents.logger.logEvent("AdImpression",bundle);
    }

    /**
     * Same bundle as the previous method, but the event is "AdClick".
     */
    public static void sendEventUserAdWorthTest33333()
    {
        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        if(FacebookEvents.logger == null)
            return;

        Bundle bundle = Bundles.of(
                "ad_type",
                "interstitial");

        FacebookEvents.logger.logEvent("AdClick",bundle);
    }

    /**
     * Logs a bare "Contact" event. The next method does the same with "Donate".
     */
    public static void sendEventUserAdWorthTest44444()
    {
        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        if (FacebookEvents.logger == null)
            return;

        FacebookEvents.logger.logEvent("Contact");
    }

    public static void sendEventUserAdWorthTest55555()
    {
        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        if (FacebookEvents.logger == null)
            return;

        FacebookEvents.logger.logEvent("Donate");
    }

    /**
     * Logs "StartTrial" valued at 0.1 in USD, with a fixed order ID.
     */
    public static void EventUserAdWorthGet0005()
    {
        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        if(FacebookEvents.logger == null)
            return;

        Bundle bundle = Bundles.of(
                "fb_order_id", "Facebook001",
                "fb_currency", "USD");

        FacebookEvents.logger.logEvent(
                "StartTrial",
                0.1,
                bundle);
    }

    /**
     * Sends the raw dict text, or "null" when dict is empty, as the single parameter
     * "fb_customer_event_param". The event has no value and the text is not parsed. Like
     * EventUserLogCustomerEvent, this method ignores standardEvents.
     */
    public static void EventUserAdWorthLogCustomerEvent(final String eventName, String dict)
    {
        try
        {
            if(FacebookEvents.logger == null)
                return;

            if (eventName.isEmpty()) {
                return;
            }

            if (dict.isEmpty()) {
                dict = "null";
            }

            Bundle bundle =  new Bundle();
            bundle.putString(
                    "fb_customer_event_param",
                    dict);

            FacebookEvents.logger.logEvent(eventName, bundle);
        }
        catch (Exception exception)
        {

        }
    }

    /**
     * Reports euWorth as a purchase in KRW, with the currency set both in the bundle and in
     * logPurchase. euWorth is widened to double for BigDecimal.valueOf, so 2.5f becomes 2.5.
     */
    public static void EventUserAdWorthChanged(float euWorth)
    {
        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        try {

            if(FacebookEvents.logger != null)
            {
                Bundle bundle = new Bundle();
                bundle.putString(
                        "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle.putInt(
                        "fb_num_items",
                        1);
                bundle.putString(
                        "fb_content_type",
                        "product");
                bundle.putString(
                        "fb_content_id",
                        "001");
                bundle.putString(
                        "fb_currency",
                        "KRW");

                FacebookEvents.logger.logPurchase(
                        BigDecimal.valueOf(euWorth),
                        Currency.getInstance("KRW"),
                        bundle);
            }
        }
        catch(Exception exception)
        {}
    }


    /**
     * Maps evtIdx 1 to 23 to fixed standard or custom events. Indexes outside that range log
     * nothing.
     */
    public static void EventUserAdWorthEventAllIn1(int evtIdx, float euWorth)
    {
        if(!FacebookEvents.standardEvents)
        {
            return;
        }
        if(FacebookEvents.logger == null)
            return;

        switch (evtIdx)
        {
            // Cases 1, 4, 5, 6 and 7 log a fixed value of 1.0 and ignore euWorth. Cases 2, 3 and 9
            // to 14 pass euWorth as the event value.
            case 1:
                Bundle bundle = Bundles.of(
                        "fb_content_type", "product",
                        "fb_content_id", "001");
                bundle.putString(
                        "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle.putInt(
                        "fb_max_rating_value",
                        5);

                FacebookEvents.logger.logEvent(
                        "fb_mobile_rate",
                        1.0,
                        bundle);
                break;

            case 2:
                Bundle bundle2 = Bundles.of(
                        "fb_level", "001",
                        "fb_currency", "USD");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_level_achieved",
                        euWorth,
                        bundle2);
                break;

            case 3:
                Bundle bundle3 = Bundles.of(
                        "fb_registration_method", "Facebook",
                        "fb_currency", "USD");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_complete_registration",
                        euWorth,
                        bundle3);

                break;
            case 4:
                Bundle bundle4 = Bundles.of(
                        "fb_content_type", "product",
                        "fb_content_id", "001");
                bundle4.putString(
                        "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle4.putString(
                        "fb_currency",
                        "USD");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_add_to_cart",
                        1.0,
                        bundle4);

                break;
            case 5:
                Bundle bundle5 = Bundles.of(
                        "fb_content_type", "product",
                        "fb_content_id", "001");
                bundle5.putString(
                        "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle5.putString(
                        "fb_currency",
                        "USD");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_add_to_wishlist",
                        1.0,
                        bundle5);

                break;

            case 6:
                Bundle bundle6 = Bundles.of(
                        "fb_order_id", "EventEvery10m",
                        "fb_currency", "USD");

                FacebookEvents.logger.logEvent(
                        "Subscribe",
                        1.0,
                        bundle6);

                break;

            case 7:
                Bundle bundle7 = Bundles.of(
                        "fb_order_id", "Facebook001",
                        "fb_currency", "USD");

                FacebookEvents.logger.logEvent(
                        "StartTrial",
                        1.0,
                        bundle7);

                break;

            case 8:
                Bundle bundle8 = new Bundle();
                bundle8.putString( "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle8.putInt( "fb_num_items",
                        1);
                bundle8.putString( "fb_content_type",
                        "product");
                bundle8.putString( "fb_content_id",
                        "001");
                bundle8.putString( "fb_currency",
                        "USD");

                // Case 8 logs euWorth as a purchase in USD, the USD counterpart of
                // EventUserAdWorthChanged.
                FacebookEvents.logger.logPurchase(
                        BigDecimal.valueOf(euWorth),
                        Currency.getInstance("USD"),
                        bundle8);

                break;
            case 9:
                Bundle bundle9 = Bundles.of(
                        "fb_content_type", "product",
                        "fb_content_id", "001");
                bundle9.putString( "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle9.putInt( "fb_num_items",
                        1);
                bundle9.putInt( "fb_payment_info_available",
                        1);
                bundle9.putString( "fb_currency",
                        "USD");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_initiated_checkout",
                        euWorth,
                        bundle9);

                break;

            case 10:
                Bundle bundle10 = Bundles.of(
                        "fb_content_type",
                        "product",
                        "fb_search_string",
                        "facebook001");
                bundle10.putString(
                        "fb_currency",
                        "USD");
                bundle10.putInt(
                        "fb_success",
                        1);

                FacebookEvents.logger.logEvent(
                        "fb_mobile_search",
                        euWorth,
                        bundle10);

                break;

            case 11:
                Bundle bundle11 =  new Bundle();
                bundle11.putInt(
                        "fb_success",
                        1);
                bundle11.putString(
                        "fb_content_id",
                        "123456789");
                bundle11.putString( "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle11.putString(
                        "fb_currency",
                        "USD");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_tutorial_completion",
                        euWorth,
                        bundle11);

                break;

            case 12:
                Bundle bundle12 = new Bundle();
                bundle12.putString(
                        "fb_currency",
                        "USD");
                bundle12.putInt( "fb_success",
                        1);

                FacebookEvents.logger.logEvent(
                        "fb_mobile_add_payment_info",
                        euWorth,
                        bundle12);
                break;

            case 13:
                Bundle bundle13 = Bundles.of(
                        "fb_currency",
                        "USD",
                        "fb_content_type",
                        "product");

                bundle13.putString(
                        "fb_content_id",
                        "123456789");
                bundle13.putString( "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_spent_credits",
                        euWorth,
                        bundle13);

                break;
            case 14:

                Bundle bundle14 = Bundles.of(
                        "fb_content_type",
                        "product",
                        "fb_content_id",
                        "123456789");
                bundle14.putString(
                        "fb_content",
                        "[{\"id\": \"9527\", \"quantity\": 1}]");
                bundle14.putString(
                        "fb_currency", "USD");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_content_view",
                        euWorth,
                        bundle14);

                break;
            //Special
            case 15:

                // Cases 15 to 23 ignore euWorth. Cases 16 and 17 tag ad_type "0005", and cases 18
                // to 23 log bare standard events.
                Bundle bundle15 = Bundles.of(
                        "fb_description",
                        "login5days and play");

                FacebookEvents.logger.logEvent(
                        "fb_mobile_achievement_unlocked",
                        bundle15);
                break;
            case 16:

                Bundle bundle16 = Bundles.of(
                        "ad_type",
                        "0005");

                FacebookEvents.logger.logEvent("AdClick",bundle16);

                break;
            case 17:

                Bundle bundle17 = Bundles.of(
                        "ad_type",
                        "0005");

                FacebookEvents.logger.logEvent("AdImpression",bundle17);

                break;
            case 18: // contact
                FacebookEvents.logger.logEvent("Contact");

                break;
            case 19:
                FacebookEvents.logger.logEvent("CustomizeProduct");
                break;
            case 20: // donate
                FacebookEvents.logger.logEvent("Donate");
                break;
            case 21:
                FacebookEvents.logger.logEvent("FindLocation");
                break;
            case 22:
                FacebookEvents.logger.logEvent("Schedule");
                break;
            case 23:
                FacebookEvents.logger.logEvent("SubmitApplication");

            default:
                break;
        }
    }

    /**
     * Returns the version code that AppUtils reports for mActivity.
     */
    public static int getAppVersion() {
        return AppUtils.getVersionCode(mActivity);
    }

    /**
     * SendMessage2Cpp does nothing until this has been called. The flag is not cleared anywhere in
     * this class.
     */
    public static void setGameLaunchFinished() {
        mIsGameLaunchFinished = true;
    }

    public static String getUserChannel() {
        // The channel is read from preferences once and then cached in IdCache.channel. A stored empty value
        // is read again on every call.
        if(IdCache.channel.equals(""))
        {
            IdCache.channel = AppUtils.getString("ReturnChannel");
        }
        return IdCache.channel;
    }

    /**
     * Same caching as getUserChannel, for the "ReturnSubChannel" preference. getSubChannel below
     * shares this cache and returns the same value.
     */
    public static String getUserSubChannel() {
        if(IdCache.subChannel.equals(""))
        {
            IdCache.subChannel = AppUtils.getString("ReturnSubChannel");
        }
        return IdCache.subChannel;
    }

    /**
     * Opens the store page for this app's own package through AppUtils.openStorePage.
     */
    public static void showSelfMarket() {
        showMarket(getPackageName());
    }

    public static void showMarket(String packageName) {
        AppUtils.openStorePage(mActivity, packageName);
    }

    public static void sendMail(final String email, final String title, final String body) {

        // Runs on the UI thread. The mailto URI is built by plain concatenation, so email is used
        // exactly as given. ACTION_SENDTO with a mailto URI limits the chooser, titled "love", to
        // apps that handle that scheme.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + email));
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                intent.putExtra(Intent.EXTRA_TEXT, body);

                mActivity.startActivity(Intent.createChooser(intent, "love"));

            }
        });

    }

    public static void SendMessage2Cpp(final String key, final String value) {

        // Calls that arrive before setGameLaunchFinished are dropped. After that, the native call
        // is posted to the Cocos2d-x GL thread and runs after this method has returned.
        if(!mIsGameLaunchFinished)
        {
            return;
        }

        Cocos2dxHelper.runOnGLThread(new Runnable() {

            @Override
            public void run() {

                nativeSendMessage2Cpp(key, value);
            }
        });
    }



    public static boolean isInstalledApp(String packageId) {
        try {
            // Any exception, including NameNotFoundException for a package that is not installed
            // (or uninstalled with its data kept), counts as not installed.
            AppUtils.context.getPackageManager().getApplicationInfo(packageId, 0);
            return true;
        }
        catch (Exception e) {
        }
        return false;
    }

    /**
     * Writes go through AppUtils.putString, the same store that getStringForKey reads from.
     */
    public static void setStringForKey(String key, String value) {
        AppUtils.putString(key, value);
    }

    public static String getCountryCode()
    {
        // The stored "returnCountry" value is used first. An empty or "unknown" value falls back
        // to the default locale's country, which can itself be empty.
        String country = AppUtils.getString("returnCountry");



        if(country.equals("") || country.equals("unknown")){
            Locale local = Locale.getDefault();
            country = local.getCountry();
        }

        return country;
    }

    /**
     * Always returns the default locale's country code and ignores stored values.
     */
    public static String getDeviceCountryCode() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();

        return country;
    }

    public static String getSubChannel()
    {
        if(IdCache.subChannel.equals(""))
        {
            IdCache.subChannel = AppUtils.getString("ReturnSubChannel");
        }
        return IdCache.subChannel;
    }

    /**
     * Delegates to InstallInfo.getRandomUuid. getLocalSharedDeviceId uses it for each of its
     * fallbacks.
     */
    public static String getRandomUUID() {
        return InstallInfo.getRandomUuid();

    }

    public static String getPackageName() {
        return mActivity.getPackageName();
    }

    /**
     * Saves deviceId under the fixed key "diu_did_21038" and returns it unchanged, so callers can
     * save and return in one expression.
     */
    private static String _getLocalSharedDeviceIdSaveID(String deviceId) {
        setStringForKey("diu_did_21038", deviceId);
        return deviceId;
    }

    /**
     * Reads a long and casts it to int, so values outside the int range wrap: a stored 4294967297
     * returns 1. A value of another type stored under key makes getLong throw ClassCastException.
     */
    public static int getLongForKey(String key, int defaultValue) {
        SharedPreferences settings = AppUtils.context.getSharedPreferences(settingName, Context.MODE_PRIVATE);

        return (int) settings.getLong(key, defaultValue);
    }

    /**
     * This overload is chosen for int arguments. Both overloads store a long, and commit() writes
     * synchronously with its result ignored.
     */
    public static void setLongForKey(String key, int value) {
        SharedPreferences.Editor sharedata = AppUtils.context.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit();
        sharedata.putLong(key, value);
        sharedata.commit();
    }

    /**
     * Returns 0 when the key is missing.
     */
    public static long getLongForKey(String key) {
        SharedPreferences settings = AppUtils.context.getSharedPreferences(settingName, Context.MODE_PRIVATE);



        return settings.getLong(key, 0);
    }

    public static void setLongForKey(String key, long value) {
        SharedPreferences.Editor sharedata = AppUtils.context.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit();
        sharedata.putLong(key, value);
        sharedata.commit();
    }

    /**
     * Booleans use the same settingName file. getBoolForKey returns false when the key is missing.
     */
    public static void setBoolForKey(String key, boolean value) {
        SharedPreferences.Editor sharedata = AppUtils.context.getSharedPreferences(settingName, Context.MODE_PRIVATE).edit();
        sharedata.putBoolean(key, value);
        sharedata.commit();
    }

    public static boolean getBoolForKey(String key) {
        SharedPreferences settings = AppUtils.context.getSharedPreferences(settingName, Context.MODE_PRIVATE);

        return settings.getBoolean(key, false);
    }

    public static void setIntForKey(String key, int value) {
        // Every write is logged. AppUtils.putInt takes the value first and then the key.
        AppUtils.log("key:" + key + ",value:" + value);
        AppUtils.putInt(value, key);
    }

    public static String getStringForKey(String key) {
        return AppUtils.getString(key);
    }

    public static int getIntForKey(String key) {
        return getIntForKey(key, 0);
    }

    /**
     * Ints go through AppUtils, not through the settingName file used by the long and boolean
     * helpers.
     */
    public static int getIntForKey(String key, int defaultValue) {
        return AppUtils.getInt(key, defaultValue);
    }

    /**
     * Returns only the default locale's language code, such as "en", with no country part.
     */
    public static String getDeviceLanguage() {

        Locale local = Locale.getDefault();
        String language = local.getLanguage();
        return language;
    }

    public static boolean isNetworkAvailable() {
        Context context = mActivity;
        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the manager is null or there is no network array.
        if (conMgr == null) {
            return false;
        }
        NetworkInfo[] info = conMgr.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                // Returns true only for a network that is CONNECTED and is Wi-Fi or mobile. A
                // connection of any other type counts as offline.
                if (info[i].getState() == NetworkInfo.State.CONNECTED
                        && (info[i].getType() == ConnectivityManager.TYPE_WIFI || info[i]
                        .getType() == ConnectivityManager.TYPE_MOBILE)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void showMarketForBulldog(String packageName) {

        String referrer = "pid=push";
        Context context = mActivity;
        try {

            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage("com.android.vending");
            intent.setComponent(new ComponentName("com.android.vending",
                    "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            intent.setData(Uri.parse("market://details?id=" + packageName + "&referrer=" + referrer.replace("=", "%3D")));
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure falls back to the same page as a web URL. That includes the
            // NullPointerException from a null launch intent when the Play Store app is absent.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName+ "&referrer=" + referrer.replace("=", "%3D"))));
        }
    }

    public static void showUpdateGameDialog(final String packageName) {
        // The dialog is built and shown on the UI thread with texts from UpdateDialogTexts.
        // Because it is not cancelable, it stays open until its only button is pressed. That
        // button opens the store page for packageName and then closes the dialog.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(UpdateDialogTexts.message);
                builder.setTitle(UpdateDialogTexts.title);
                builder.setPositiveButton(UpdateDialogTexts.button,
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                AppUtils.openStorePage(mActivity, packageName);
                                dialog.dismiss();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
            }
        });
    }

    /**
     * Reads or creates an ID stored in game_share_info_id.txt at the root of external storage.
     * Every path saves its result under "diu_did_21038" except one: when j3.a is called, the
     * method returns the empty string and saves nothing.
     */
    public static String getLocalSharedDeviceId() {

        String tmpDeviceId = "";
        //Step 1---------------
        String externalState = Environment.getExternalStorageState();
        // Without mounted external storage, a new random UUID is saved and returned, so each such
        // call gives a different ID.
        if (!externalState.equals(Environment.MEDIA_MOUNTED)) {
            //Step 2---------------
            return _getLocalSharedDeviceIdSaveID(getRandomUUID());
        }

        // Below API 23 no runtime check is made and the file is used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = e2.a(mActivity);
            // 0 is PERMISSION_GRANTED; any other result means the permission is missing.
            boolean isGetPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);

            // Without permission, a flag of 0 leads to a call to j3.a with WRITE_EXTERNAL_STORAGE
            // and request code 1, and "" is returned unsaved. A nonzero flag gives a random UUID
            // instead. This method only reads the flag and never writes it.
            if (!isGetPermission) {
                int isAlreadyUPRequestPermissionWriteExternalStorage = getIntForKey(SP_KEY_UserPermission_WriteExternalStorage, 0);
                if (isAlreadyUPRequestPermissionWriteExternalStorage == 0) {
                    //Step 3---------------
                    j3.a(mActivity,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
                else {
                    //Step 4---------------
                    return _getLocalSharedDeviceIdSaveID(getRandomUUID());
                }
                return tmpDeviceId;
            }
        }

        String fileName = "game_share_info_id.txt";
        String readDevicePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + fileName;
        File file = new File(readDevicePath);
        // A missing file yields a new UUID that is returned and saved even if creating or writing
        // the file fails. In that case a later call makes another UUID.
        if (file.exists() == false) {
            //Step 5---------------
            String uuid = getRandomUUID();
            //Step 6---------------
            FileOutputStream fos = null;
            try {
                fos = null;
                // createNewFile returns false if the file appeared in the meantime. Then nothing
                // is written, but the new UUID is still returned.
                if (file.createNewFile()) {
                    fos = new FileOutputStream(readDevicePath);
                    fos.write(uuid.getBytes());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            tmpDeviceId = uuid;
        }
        else {
            //Step 7---------------
            StringBuilder sb = new StringBuilder("");
            FileInputStream fis = null;
            try {
                fis = null;
                fis = new FileInputStream(readDevicePath);
                // The whole file is read in 1024-byte chunks decoded with the default charset. An
                // empty file yields "", which is saved and returned. A read error gives a random
                // UUID instead.
                byte[] buf = new byte[1024];
                int len = fis.read(buf);
                while (len > 0) {
                    sb.append(new String(buf, 0, len));
                    len = fis.read(buf);
                }
                tmpDeviceId = sb.toString();

            } catch (IOException e) {
                e.printStackTrace();
                tmpDeviceId = getRandomUUID();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //Step 8---------------
        return _getLocalSharedDeviceIdSaveID(tmpDeviceId);

    }


    /**
     * Converts the MemTotal line of /proc/meminfo from kB to MB by integer division. "MemTotal:
     * 3891234 kB" splits into "MemTotal:", "3891234" and "kB", and 3891234 / 1024 gives 3800. Any
     * error returns -1, including a missing MemTotal line, which leaves line null.
     */
    public static int getTotalMemory() {
        String memInfoPath = "/proc/meminfo";
        String line = "";
        int totalMemoryMb = 0;
        String[] tokens;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(
                    fileReader, 4096);

            while (true) {
                line = reader.readLine();
                if (line == null || line.contains("MemTotal")) {
                    break;
                }
            }
            reader.close();
            tokens = line.split("\\s+");
            totalMemoryMb = Integer.valueOf(tokens[1]).intValue() / 1024;
            return totalMemoryMb;
        } catch (Exception e) {
            e.printStackTrace();
            totalMemoryMb = -1;
        }

        return totalMemoryMb;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns "S" for portrait, "H" for landscape, and "" for any other configuration value, such
     * as undefined.
     */
    public static String getScreenOrientation() {
        String orientation = "";
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = "S";
        } else if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = "H";
        }
        return orientation;
    }

    /**
     * Returns the current hour, 0 to 23, in the default time zone. For example, 21:15 local time
     * gives "21" and then 21.
     */
    public static int getLocalTimeZoneHour() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return Integer.parseInt(sdf.format(date));
    }

    public static String getGoogleS2SAgent() {
        // The locale part joins language and country with a hyphen, for example "en-US". Release,
        // model and manufacturer come from Build and follow the fixed prefix.
        String lang = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();

        String agentTxt = "AdMob/7.10.1 (Android " + Build.VERSION.RELEASE + " ; " + lang + " " + Build.MODEL + " ; " + Build.MANUFACTURER + ";)";

        return agentTxt;
    }

    public static void setMultipleTouchEnabled(boolean enabled) {
        Cocos2dxHelper.setMultipleTouchEnabled(enabled);
    }

    public static int getAndroidAPIVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns the full display size from getRealSize, including areas such as the system bars, as
     * width "x" height, for example "1080x2400". The order follows the current rotation.
     */
    public static String getDeviceResolution() {
        Context context = mActivity;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();

        //Retrieve the real resolution of the Android Display.
        display.getRealSize(point);

        return point.x + "x" + point.y;
    }

    public static void setCanShowAdXall() {

    }

    public static void setBannerShow(boolean isShow) {

    }
}
