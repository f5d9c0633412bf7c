/*
 * Checks how the static platform methods turn game calls into Facebook App Events, Firebase
 * Analytics events and Remote Config reads. It inspects the calls recorded on AppEventsLogger,
 * FirebaseAnalytics and the native-call log. setUp installs fresh logger and analytics instances
 * with both switches on and clears the Remote Config state and all recorded calls. Each test
 * therefore starts enabled and empty, and reaches an off path by flipping a switch or nulling an
 * instance. The Remote Config fetch is asynchronous, so its tests wait for the native
 * fetch-complete call before reading values.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.RemoteConfig;
import com.chartboost.heliumsdk.impl.Analytics;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.s40;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.internal.a;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxNativeLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Facebook App Events, Firebase Analytics and Remote Config as the game calls them through platform. */
@RunWith(RobolectricTestRunner.class)
public class PlatformEventsTest {
    /**
     * The one native call a fetch produces, expected after a success, a failure, or when no Remote
     * Config exists.
     */
    private static final String FETCH_COMPLETE = "nativeRemoteConfigFetchComplete()";
    private Context context;

    @Before
    public void setUp() {
        // Loaded because the fetch result is reported through a native method.
        System.loadLibrary(Cocos2dxActivity.GAME_LIBRARY);
        context = RuntimeEnvironment.getApplication();
        FacebookEvents.logger = AppEventsLogger.newLogger(context);
        FacebookEvents.standardEvents = true;
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Analytics.enabled = true;
        // No Remote Config by default; the tests that fetch values assign an instance themselves.
        RemoteConfig.instance = null;
        a.serverValues.clear();
        a.serverFails = false;
        AppEventsLogger.clear();
        FirebaseAnalytics.clear();
        Cocos2dxNativeLog.clear();
    }

    /**
     * Event names in logging order, so one assertion checks names, order and count together.
     */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (AppEventsLogger.Call call : AppEventsLogger.calls()) names.add(call.name());
        return names;
    }

    @Test
    public void facebookStandardAndTestEvents() {
        platform.sendFacebookIAAEvent(2.5f);
        platform.EventUserDay0Mins20();
        platform.EventUserDay0Mins40();
        platform.EventUserDay0Mins60();
        platform.EventUserDay1Mins120();
        platform.EventUserDay1Login();
        platform.EventUserEvery10Mins();
        platform.EventUserAdWorthGet0005();
        platform.EventUserAdWorthChanged(3.5f);
        platform.sendEventUserAdWorthTest11111();
        platform.sendEventUserAdWorthTest22222();
        platform.sendEventUserAdWorthTest33333();
        platform.sendEventUserAdWorthTest44444();
        platform.sendEventUserAdWorthTest55555();

        // Fourteen calls yield eighteen events, and the indices below refer to this list. For
        // example, index 8 is the purchase, which carries the 3.5 passed in.
        assertEquals(Arrays.asList("AdImpression", "fb_mobile_rate", "fb_mobile_level_achieved",
                "fb_mobile_complete_registration", "fb_mobile_add_to_cart", "fb_mobile_add_to_wishlist",
                "Subscribe", "StartTrial", "fb_mobile_purchase",
                "CustomizeProduct", "CustomizeProduct", "CustomizeProduct", "CustomizeProduct", "CustomizeProduct",
                "AdImpression", "AdClick", "Contact", "Donate"), names());
        List<AppEventsLogger.Call> calls = AppEventsLogger.calls();
        assertEquals(2.5, calls.get(0).value(), 1e-6);
        assertEquals("USD", calls.get(0).params().getString("fb_currency"));
        assertEquals(1.0, calls.get(1).value(), 0);
        assertEquals(5, calls.get(1).params().getInt("fb_max_rating_value"));
        assertEquals("[{\"id\": \"9527\", \"quantity\": 1}]", calls.get(1).params().getString("fb_content"));
        // The level event is logged without a value to sum, so value() is null.
        assertNull(calls.get(2).value());
        assertEquals("001", calls.get(2).params().getString("fb_level"));
        assertEquals("Facebook", calls.get(3).params().getString("fb_registration_method"));
        assertEquals(0.1, calls.get(4).value(), 1e-9);
        assertEquals("product", calls.get(5).params().getString("fb_content_type"));
        assertEquals("EventEvery10m", calls.get(6).params().getString("fb_order_id"));
        assertEquals("Facebook001", calls.get(7).params().getString("fb_order_id"));
        assertEquals(3.5, calls.get(8).value(), 1e-6);
        // The purchase is in KRW while the IAA impression at index 0 is in USD.
        assertEquals("KRW", calls.get(8).currency());
        assertEquals(1, calls.get(8).params().getInt("fb_num_items"));
        // The first CustomizeProduct event is logged with no parameter bundle at all.
        assertNull(calls.get(9).params());
        assertEquals("interstitial", calls.get(14).params().getString("ad_type"));
    }

    @Test
    public void allIn1LogsOneEventPerIndex() {
        // Twenty-five indices produce twenty-three events, so two indices in 0..24 log nothing.
        // List positions therefore need not match the index passed.
        for (int i = 0; i <= 24; i++) platform.EventUserAdWorthEventAllIn1(i, 0.25f);

        assertEquals(Arrays.asList("fb_mobile_rate", "fb_mobile_level_achieved", "fb_mobile_complete_registration",
                "fb_mobile_add_to_cart", "fb_mobile_add_to_wishlist", "Subscribe", "StartTrial", "fb_mobile_purchase",
                "fb_mobile_initiated_checkout", "fb_mobile_search", "fb_mobile_tutorial_completion",
                "fb_mobile_add_payment_info", "fb_mobile_spent_credits", "fb_mobile_content_view",
                "fb_mobile_achievement_unlocked", "AdClick", "AdImpression", "Contact", "CustomizeProduct",
                "Donate", "FindLocation", "Schedule", "SubmitApplication"), names());
        List<AppEventsLogger.Call> calls = AppEventsLogger.calls();
        // The first event ignores the 0.25 passed in and carries 1.0, while the second carries the
        // worth as given.
        assertEquals(1.0, calls.get(0).value(), 0);
        assertEquals(0.25, calls.get(1).value(), 1e-9);
        assertEquals("USD", calls.get(7).currency());
        assertEquals("facebook001", calls.get(9).params().getString("fb_search_string"));
        assertEquals("0005", calls.get(15).params().getString("ad_type"));
    }

    @Test
    public void facebookCustomEvents() {
        // Through this method the JSON number 7 stays an int in the bundle.
        platform.logFacebookCustomEvent("level_up", 2f, "{\"level\":7,\"mode\":\"hard\"}");
        // An empty dictionary string still logs the event, with an empty bundle.
        platform.logFacebookCustomEvent("no_dict", 1f, "");
        // Through this method numbers become strings ("5"), the value is 1.0, and the raw JSON is
        // also kept under fb_customer_event_param.
        platform.EventUserLogCustomerEvent("custom", "{\"k\":5,\"s\":\"v\"}");
        platform.EventUserLogCustomerEvent("custom_bad", "not json");
        // This variant sends no value, and empty text arrives as the literal "null" parameter.
        platform.EventUserAdWorthLogCustomerEvent("worth", "");
        // An empty name is skipped by all three.
        platform.logFacebookCustomEvent("", 1f, "{}");
        platform.EventUserLogCustomerEvent("", "{}");
        platform.EventUserAdWorthLogCustomerEvent("", "{}");

        assertEquals(Arrays.asList("level_up", "no_dict", "custom", "custom_bad", "worth"), names());
        List<AppEventsLogger.Call> calls = AppEventsLogger.calls();
        Bundle p = calls.get(0).params();
        assertEquals(2.0, calls.get(0).value(), 0);
        assertEquals(7, p.getInt("level"));
        assertEquals("hard", p.getString("mode"));
        assertTrue(calls.get(1).params().isEmpty());
        p = calls.get(2).params();
        assertEquals(1.0, calls.get(2).value(), 0);
        assertEquals("5", p.getString("k"));
        assertEquals("v", p.getString("s"));
        assertEquals("{\"k\":5,\"s\":\"v\"}", p.getString("fb_customer_event_param"));
        // Bad JSON: only the raw text is sent.
        assertEquals(1, calls.get(3).params().size());
        assertEquals("not json", calls.get(3).params().getString("fb_customer_event_param"));
        assertNull(calls.get(4).value());
        assertEquals("null", calls.get(4).params().getString("fb_customer_event_param"));
    }

    @Test
    public void facebookSwitchesAndLogMode() {
        // With the standard switch off, every standard event, including AllIn1 and AdWorthChanged,
        // is skipped.
        FacebookEvents.standardEvents = false;
        platform.sendFacebookIAAEvent(1f);
        platform.EventUserDay0Mins20();
        platform.EventUserAdWorthEventAllIn1(18, 1f);
        platform.EventUserAdWorthChanged(1f);
        // The custom events do not look at the switch.
        platform.logFacebookCustomEvent("custom", 1f, "{}");
        assertEquals(Arrays.asList("custom"), names());

        AppEventsLogger.clear();
        FacebookEvents.standardEvents = true;
        // With no logger, every event is skipped, custom ones included, and no call throws.
        FacebookEvents.logger = null;
        platform.sendFacebookIAAEvent(1f);
        platform.EventUserDay1Login();
        platform.EventUserAdWorthEventAllIn1(1, 1f);
        platform.logFacebookCustomEvent("custom", 1f, "{}");
        assertTrue(AppEventsLogger.calls().isEmpty());

        // One flag drives the app debug log, the SDK debug flag and the APP_EVENTS logging
        // behaviour.
        platform.setLogMode(true);
        assertTrue(AppUtils.debugLog);
        assertTrue(FacebookSdk.debugEnabled);
        assertTrue(FacebookSdk.loggingBehaviors.contains(LoggingBehavior.APP_EVENTS));
        platform.setLogMode(false);
        assertFalse(AppUtils.debugLog);
        assertFalse(FacebookSdk.debugEnabled);
    }

    @Test
    public void firebaseAnalytics() {
        platform.SetGoogleAnalyticsUserID("player-1");
        // An empty id is ignored, so exactly one setUserId is recorded.
        platform.SetGoogleAnalyticsUserID("");
        platform.SendGoogleAnalyticsEventLog("stage_clear",
                "{\"user_id\":\"player-1\",\"stage\":3,\"ratio\":0.5,\"won\":true}");
        // Events whose JSON lacks user_id, or whose JSON cannot be parsed, are not logged. This is
        // why only three calls are recorded.
        platform.SendGoogleAnalyticsEventLog("no_user", "{\"stage\":3}");
        platform.SendGoogleAnalyticsEventLog("bad", "{not json");
        Bundle paid = new Bundle();
        paid.putLong("valueMicros", 1500L);
        Analytics.logAdRevenue(paid);

        List<FirebaseAnalytics.Call> calls = FirebaseAnalytics.calls();
        assertEquals(3, calls.size());
        assertEquals(new FirebaseAnalytics.Call("setUserId", "player-1", null), calls.get(0));
        assertEquals("stage_clear", calls.get(1).arg());
        Bundle p = calls.get(1).params();
        assertEquals("player-1", p.getString("user_id"));
        // Ints stay ints, doubles are stored as floats (0.5f) and booleans as the string "true".
        assertEquals(3, p.get("stage"));
        assertEquals(0.5f, p.get("ratio"));
        assertEquals("true", p.get("won"));
        assertEquals(Analytics.AD_REVENUE_EVENT, calls.get(2).arg());
        assertEquals(1500L, calls.get(2).params().getLong("valueMicros"));

        FirebaseAnalytics.clear();
        // With analytics disabled, the user id, event and ad revenue paths all log nothing.
        Analytics.enabled = false;
        platform.SetGoogleAnalyticsUserID("player-2");
        platform.SendGoogleAnalyticsEventLog("stage_clear", "{\"user_id\":\"player-2\"}");
        Analytics.logAdRevenue(paid);
        assertTrue(FirebaseAnalytics.calls().isEmpty());
    }

    /**
     * Polls for about 5 s without failing; the caller's assertion reports a timeout. The final
     * sleep and drain give a late second callback time to show up, so the single-element checks
     * mean something.
     */
    private static void awaitFetchComplete() throws InterruptedException {
        for (int i = 0; i < 500 && !Cocos2dxNativeLog.calls().contains(FETCH_COMPLETE); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void remoteConfigFetchActivateAndGetters() throws Exception {
        RemoteConfig.instance = new s40(context);
        // Before any fetch, a missing string reads as "".
        assertEquals("", platform.getGoogleRemoteConfigString("name"));
        // Every server value is a string, and each getter parses it to its own type.
        a.serverValues.putAll(Map.of("flag", "true", "ratio", "2.5", "count", "42", "name", "server"));

        platform.remoteConfigFetchAndActivate();
        awaitFetchComplete();

        assertEquals(Arrays.asList(FETCH_COMPLETE), Cocos2dxNativeLog.calls());
        assertTrue(platform.getGoogleRemoteConfigBool("flag"));
        assertEquals(2.5, platform.getGoogleRemoteConfigDouble("ratio"), 0);
        assertEquals(42L, (long) platform.getGoogleRemoteConfigLong("count"));
        assertEquals("server", platform.getGoogleRemoteConfigString("name"));
        // Missing keys read as false and "".
        assertFalse(platform.getGoogleRemoteConfigBool("missing"));
        assertEquals("", platform.getGoogleRemoteConfigString("missing"));
    }

    @Test
    public void remoteConfigFetchFailureAndNoConfig() throws Exception {
        RemoteConfig.instance = new s40(context);
        a.serverValues.put("name", "server");
        // The fetch fails, yet the game is still told it completed once, and no fetched value
        // becomes active.
        a.serverFails = true;

        platform.remoteConfigFetchAndActivate();
        awaitFetchComplete();
        assertEquals(Arrays.asList(FETCH_COMPLETE), Cocos2dxNativeLog.calls());
        assertEquals("", platform.getGoogleRemoteConfigString("name"));

        Cocos2dxNativeLog.clear();
        RemoteConfig.instance = null;
        // With no Remote Config, completion is reported after a single looper drain with no wait,
        // and every getter returns its zero value.
        platform.remoteConfigFetchAndActivate();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(FETCH_COMPLETE), Cocos2dxNativeLog.calls());
        assertFalse(platform.getGoogleRemoteConfigBool("flag"));
        assertEquals(0.0, platform.getGoogleRemoteConfigDouble("ratio"), 0);
        assertEquals(0L, (long) platform.getGoogleRemoteConfigLong("count"));
        assertEquals("", platform.getGoogleRemoteConfigString("name"));
    }
}
