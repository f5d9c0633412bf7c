/*
 * Static helpers shared across the app: debug-gated logging, typed reads and writes of the
 * engine's preferences file, JSON-to-Bundle conversion, advertising-id and version-code lookups,
 * and opening the store page. The two lookups turn every failure into a default value. Every
 * preference method goes through prefs(), so context must be assigned before the first such call;
 * ow0.onCreate assigns it.
 */
package com.chartboost.heliumsdk.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Random;

/** The app's utilities: log switch, process context, preferences of the engine's file, ids, store page. */
public final class AppUtils {
    private static final String TAG = "AppUtils";
    // the engine's own preferences file (Cocos2d-x UserDefault), also used by AdSourceUtils
    private static final String PREFS = "Cocos2dxPrefsFile";

    /**
     * Gates only log(); logError() writes whatever this flag says.
     */
    public static boolean debugLog = false;
    /**
     * Holds the Application set in ow0.onCreate; prefs() dereferences it, so a preference call
     * made while it is still null throws.
     */
    public static Context context;
    /**
     * 36 characters: the ten digits followed by the 26 lower-case letters.
     */
    public static final char[] ID_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
    public static final Random RANDOM = new Random();

    /**
     * Looks the file up on every call rather than caching it; MODE_PRIVATE keeps it readable only
     * by this app.
     */
    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A flat JSON object as a Bundle; anything else gives an empty Bundle. */
    public static Bundle jsonToBundle(String json) {
        // Filled only after the parse succeeds, so any failure returns it empty rather than half
        // filled.
        Bundle bundle = new Bundle();
        try {
            // Throws unless the text is a JSON object, so an array, a bare value or malformed text
            // all end in the catch below.
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // org.json gives Integer for small whole numbers, Long for larger ones and Double
                // for decimals; for {"a":1,"b":3000000000,"c":1.5}, a gets putInt, b putLong and c
                // putDouble.
                Object value = obj.get(key);
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else {
                    // Nested objects, arrays and JSON null are not converted: they are stored as
                    // their text, so JSON null becomes the string "null".
                    bundle.putString(key, String.valueOf(value));
                }
            }
        } catch (Exception e) {
            log("AppUtils.jsonToBundle: not a JSON object: " + json);
        }
        return bundle;
    }

    /** The Google advertising id, or "" when there is none. Blocks: call it off the main thread. */
    public static String getGoogleAdId(Context context) {
        try {
            // Any failure from the Play services client is caught below, so callers only ever see
            // an id or "".
            String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            // A null id is mapped to "" so callers never see null.
            return id == null ? "" : id;
        } catch (Exception e) {
            logError("AppUtils.getGoogleAdId: " + e);
            return "";
        }
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    /** The stored form of the ad id: kept as it is. */
    public static String storedAdId(String adId) {
        return adId;
    }

    public static String getString(String key) {
        // Returns "" for a missing key, so callers cannot tell a missing key from a stored empty
        // string; InstallInfo.getRandomUuid depends on that.
        return prefs().getString(key, "");
    }

    public static int getVersionCode(Context context) {
        try {
            // Reads the int versionCode of this app's package; any lookup failure yields 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            logError("AppUtils.getVersionCode: " + e);
            return 0;
        }
    }

    public static void logError(String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        if (debugLog) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    /**
     * Takes value before key, the reverse of putString; apply() updates the in-memory copy at once
     * and writes the file in the background.
     */
    public static void putInt(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Opens the store page of the package: the market app, else the web page. */
    public static void openStorePage(Context context, String packageName) {
        try {
            // Tries the market: scheme first, which only an installed store app can open.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // NEW_TASK is needed because context may be the Application rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached only when no activity handles market: links; the same page is then opened as
            // a web address.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
