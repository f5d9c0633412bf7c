/*
 * Gives every ad test the same starting point and a few helpers for checking what reached the
 * native side. setUp empties the static adapter registries, launches an AppActivity, then resets
 * the AdMob statics and logs. Tests then use idle to run queued main-looper work and read back the
 * native calls logged since the previous read. l, loaded and on build the expected call lists in
 * the same text form. adViews and await help tests find banners and wait on work from other
 * threads.
 */
package com.facebook.appevents.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterBannerAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterInterstitialAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterVideoAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.GBidRequestIdentifierGenerator;
import com.facebook.appevents.a.cfg.AdShowType;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxNativeLog;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared set-up of the ad tests: a launched AppActivity and cleared ad state. */
public final class AdTestRig {
    private AdTestRig() {}

    /**
     * The registries are emptied before the activity is built, and MobileAds, the bid queues and
     * the AdMob statics are reset after it. The ids become empty strings, points an empty array
     * and the three point indexes zero. Any effect the launch had on them is undone, so each test
     * starts from the same values.
     */
    public static Activity setUp() throws Exception {
        ((Map<?, ?>) field(AdUtils.class, "mapAdapter").get(null)).clear();
        ((Map<?, ?>) field(AdUtils.class, "mapPlatformAdapter").get(null)).clear();
        Activity act = Robolectric.buildActivity(AppActivity.class).setup().get();
        MobileAds.reset();
        TestAdManager.isTestAdmob = false;
        for (List<?> q : Arrays.asList(AdAdapterBannerAdmobBid.bidQuery, AdAdapterInterstitialAdmobBid.bidQuery,
                AdAdapterVideoAdmobBid.bidQuery)) q.clear();
        for (AdShowType t : AdShowType.values()) GBidRequestIdentifierGenerator.getPoolIdentifier(t);
        for (String f : new String[] {"bannerId", "interId", "videoId", "_url"}) field(AdAdapterAdmob.class, f).set(null, "");
        field(AdAdapterAdmob.class, "points").set(null, new JSONArray());
        for (String f : new String[] {"_videoPointIdx", "_interPointIdx", "_bannerPointIdx"}) {
            field(AdAdapterAdmob.class, f).setInt(null, 0);
        }
        // Runs work the launch queued, then empties both logs so a test sees only the calls its
        // own steps cause.
        idle();
        Cocos2dxNativeLog.clear();
        FirebaseAnalytics.clear();
        return act;
    }

    /**
     * getDeclaredField finds only fields declared on c itself, not inherited ones, and throws
     * NoSuchFieldException for a wrong name.
     */
    public static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Runs what is queued on the main looper and returns the native calls, then clears them. */
    public static List<String> idle() {
        ShadowLooper.idleMainLooper();
        // The log is read before it is cleared, so each call returns only what was logged since
        // the previous idle.
        List<String> calls = Cocos2dxNativeLog.calls();
        Cocos2dxNativeLog.clear();
        return calls;
    }

    public static List<String> l(String... calls) {
        return Arrays.asList(calls);
    }

    /** The native calls of a load that starts and succeeds. */
    public static List<String> loaded(String key) {
        return l("nativeOnAdStartLoading(" + key + ")", "nativeOnAdLoaded(" + key + ")");
    }

    /** The native calls "native<name>(key, adId)" in order. */
    public static List<String> on(String key, String adId, String... names) {
        // For example on("K", "u1", "OnAdShow", "OnAdClosed") gives ["nativeOnAdShow(K, u1)",
        // "nativeOnAdClosed(K, u1)"].
        List<String> out = new ArrayList<>();
        for (String n : names) {
            out.add("native" + n + "(" + key + ", " + adId + ")");
        }
        return out;
    }

    /** The AdViews in the view tree under v. */
    public static List<AdView> adViews(View v) {
        List<AdView> out = new ArrayList<>();
        // An AdView is taken before the ViewGroup case, so its own children are not searched;
        // results come in depth-first order.
        if (v instanceof AdView) out.add((AdView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(adViews(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Idles the main looper until the condition holds (worker threads), for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // On timeout it simply returns, so callers must still assert the condition themselves.
        long end = System.currentTimeMillis() + 10000;
        // Idling once before the first check lets work that is already queued satisfy the
        // condition without any sleep.
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
