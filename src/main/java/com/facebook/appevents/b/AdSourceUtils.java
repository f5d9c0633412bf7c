/*
 * Carries install-attribution data from the Android side to native Cocos code. Sources are a
 * Google Play install-referrer broadcast, the Install Referrer API, a Facebook deferred app link,
 * and a Google advertising ID cached in private preferences. All state is static and shared: init
 * must run first because the preferences and the referrer client use the stored activity. The
 * ready flag decides whether results are delivered at once or are buffered or dropped. Each result
 * is handed to a native method through Cocos2dxHelper.runOnGLThread, so the native side always
 * receives it on the GL thread.
 */
package com.facebook.appevents.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.chartboost.heliumsdk.impl.IdCache;
import com.chartboost.heliumsdk.impl.pd0;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.applinks.AppLinkData;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdSourceUtils {

    /**
     * Every key read or written here lives in this one private preferences file.
     */
    final static private String PREFS_NAME = "Cocos2dxPrefsFile";
    /**
     * Holds the final ID after AppUtils.storedAdId, or the cached random UUID fallback; once set,
     * later launches skip the lookup.
     */
    final static private String SP_KEY_IDFA = "adsource_idfa";
    /**
     * Holds the raw getGoogleAdId result before any fallback, so it is an empty string when the
     * device returned no ad ID.
     */
    final static private String SP_KEY_IDFA_REAL = "adsource_idfa_real";


    /**
     * Set only by init; the preference helpers and callGoogleReferrerApi dereference it, so
     * calling them before init fails.
     */
    private static Activity _activity;

    /**
     * A broadcast referrer that arrived before the engine was ready;
     * requestGoogleReferrerBroadcast delivers it once and clears it.
     */
    private static String _googleInstallReferrer;
    private static String _googleIDFA;
    /**
     * Set to true by requestGoogleReferrerBroadcast, callGoogleReferrerApi and _callFacebookApi,
     * and never reset; while false, ID and server-data completions are dropped and broadcast
     * referrers are buffered.
     */
    private static boolean _isCocosEngineReady;

    private static void setStringForKey(String key, String value) {
        SharedPreferences sp = _activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // apply writes asynchronously, so this can be called from the ID worker thread without
        // blocking on disk.
        editor.apply();
    }

    private static String getStringForKey(String key, String defaultValue) {
        SharedPreferences sp = _activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String ret = null;
        try {
            ret = sp.getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            // If the key holds a non-String value, getString throws, so the raw map entry is
            // converted with toString instead.
            ret = sp.getAll().get(key).toString();
        }
        return ret;
    }

    public static native void receiveGoogleReferrerBroadcast(String referrer);
    public static native void receiveFacebookApi(String referrer);
    public static native void receiveGoogleReferrerApi(String referrer);
    public static native void nativeSendLog();
    public static native void nativeCallS2S();
    public static void init(Activity activity){
        _activity = activity;
        // Starts the ID lookup at once; it may finish before the engine is ready, and then its
        // completion notice is dropped.
        _requestGoogleIDFA();
    }

    public static void requestGoogleReferrerBroadcast() {
        _isCocosEngineReady = true;
        if (_googleInstallReferrer != null) {
            // The value is copied to a local because the field is nulled below, before the
            // runnable runs on the GL thread.
            final String referrer = _googleInstallReferrer;
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    AdSourceUtils.receiveGoogleReferrerBroadcast(referrer);
                }
            });
            _googleInstallReferrer = null;
        }
    }

    private static void _requestGoogleIDFA()
    {
        _googleIDFA = getStringForKey(SP_KEY_IDFA, null);
        //保存真正google idfa返回结果
        String real_idfa = getStringForKey(SP_KEY_IDFA_REAL,"do not get");

        // The network lookup runs only when no ID is cached; with a cached ID,
        // onGoogleIDFARequestFinished is not called from here.
        if (_googleIDFA == null)
        {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        String googleAdId = AppUtils.getGoogleAdId(_activity);
                        // The raw result is saved before the fallback below can replace an empty
                        // ID.
                        setStringForKey(SP_KEY_IDFA_REAL, googleAdId);
                        //获取本地UUID
                        if(googleAdId.equals(""))
                        {
                            AppUtils.log("GoogleAdId不存在");
                            // IdCache.randomUuid is generated only when empty. After that, every launch without
                            // an ad ID reuses the same value.
                            if(IdCache.randomUuid.equals("")) //还没生成
                            {
                                IdCache.randomUuid = AppUtils.getString("RandomUUID");
                            }
                            googleAdId = IdCache.randomUuid;
                        }
                        // Any exception before this ID is saved is swallowed and leaves
                        // SP_KEY_IDFA unset, so the next init tries the lookup again.
                        googleAdId = AppUtils.storedAdId(googleAdId);
                        setStringForKey(SP_KEY_IDFA, googleAdId);
                        // Called on the worker thread; the method itself moves the native calls to
                        // the GL thread.
                        onGoogleIDFARequestFinished();
                    }catch (Exception e) {
                    }
                }
            }).start();

        }
    }

    public static void onGoogleIDFARequestFinished() {
        // Nothing retries a notice dropped here; it is sent only if the engine was already marked
        // ready.
        if (_isCocosEngineReady == false) return;
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdSourceUtils.nativeCallS2S();
                AdSourceUtils.nativeSendLog();
            }
        });
    }

    public static void onGoogleReferrerBroadcastGot(String referrer) {
        // The quotes are stripped before either path, so a buffered referrer is already cleaned; a
        // later broadcast overwrites an earlier buffered one.
        referrer = _processStringForJson(referrer);
        if (_isCocosEngineReady) {
            final String referrerFinal = referrer;
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    AdSourceUtils.receiveGoogleReferrerBroadcast(referrerFinal);
                }
            });
        } else {
            _googleInstallReferrer = referrer;
        }
    }

    public static void requestServerDate(){



        return;

    }

    public static void onServerDataRequestFinished(long timestamp){
        // Unlike the ID completion, this sends only the log and not the S2S call.
        if (_isCocosEngineReady == false) return;
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdSourceUtils.nativeSendLog();
            }
        });
    }

    public static void sendUserRetain()
    {
        return;
    }

    /**
     * The two flags form a handshake: the Facebook fetch starts only after both the Cocos and the
     * Java side have called. For example, a Java call alone does nothing, and a later Cocos call
     * then triggers the fetch.
     */
    private static boolean _isFacebookApiCalled_cocos;
    private static boolean _isFacebookApiCalled_java;

    public static void callFacebookApi_cocos() {
        if (_isFacebookApiCalled_cocos == false) {
            _isFacebookApiCalled_cocos = true;
        }
        if (_isFacebookApiCalled_java) {
            _callFacebookApi();
        }
    }

    public static void callFacebookApi_java() {
        if (_isFacebookApiCalled_java == false) {
            _isFacebookApiCalled_java = true;
        }
        if (_isFacebookApiCalled_cocos) {
            _callFacebookApi();
        }
    }

    public static void callGoogleReferrerApi() {
        _isCocosEngineReady = true;
        if (_activity == null) {
            // The engine is marked ready above even when this throws.
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            final pd0 referrerClientImpl = new pd0(_activity);
            final InstallReferrerClient referrerClient = referrerClientImpl;
            InstallReferrerStateListener installReferrerStateListener = new InstallReferrerStateListener() {
                public void onInstallReferrerSetupFinished(int responseCode) {
                    String referrer = "";
                    // Response code 0 is InstallReferrerResponse.OK; for any other code nothing is
                    // sent, but the teardown below still runs.
                    if (responseCode == 0) {
                        AppUtils.log("Google Referrer API got sth");
                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.a();
                        } catch (RemoteException e) {
                            // If fetching the details fails, response stays null and no referrer
                            // is sent to native code.
                            e.printStackTrace();
                        }
                        if (response != null) {
                            referrer = response.a.getString("install_referrer");
                            referrer = _processStringForJson(referrer);
                            final String referrerFinal = referrer;
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdSourceUtils.receiveGoogleReferrerApi(referrerFinal);
                                }
                            });
                        }
                    }
                    // close the connection: mark it closed, unbind the service and drop the service handle
                    referrerClientImpl.a_4 = 3;
                    pd0.a connection = referrerClientImpl.d;
                    if (connection != null) {
                        referrerClientImpl.b.unbindService(connection);
                        referrerClientImpl.d = null;
                    }
                    referrerClientImpl.c = null;
                }

                public void onInstallReferrerServiceDisconnected() {
                }
            };
            // Starts the connection; the referrer read and the teardown both happen later, in the
            // listener callback.
            referrerClientImpl.b(installReferrerStateListener);
        }
    }

    //Facebook
    private static void _callFacebookApi() {
        // Both flags are reset before the fetch, so each further fetch needs a fresh Cocos and
        // Java call pair.
        _isCocosEngineReady = true;
        _isFacebookApiCalled_cocos = false;
        _isFacebookApiCalled_java = false;

        AppLinkData.fetchDeferredAppLinkData(_activity,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        // The literal string "null" is sent when there is no deferred link, so
                        // native code always gets exactly one callback per fetch.
                        String facebookInstallReferrer = "null";
                        if (appLinkData != null) {
                            facebookInstallReferrer = _processStringForJson(appLinkData.getArgumentBundle().getString("target_url"));
                        }

                        final String referrerFinal = facebookInstallReferrer;
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                AdSourceUtils.receiveFacebookApi(referrerFinal);
                            }
                        });
                    }
                });
    }

    //Utility
    private static String _processStringForJson(String in) {
        in = in.replaceAll("'", "");
        in = in.replaceAll("'", "");
        in = in.replaceAll("\"", "");
        // Every ' and " is removed, so a'b"c becomes abc. A null input throws
        // NullPointerException.
        return in;
    }
    /**
     * Replaces literal, non-overlapping matches from left to right; from must be non-empty,
     * because an empty match never moves tailIndex forward. For example, replace("aaa","aa","b")
     * appends "" and "b", sets tailIndex to 2, finds no further match, and appends "a", giving
     * "ba".
     */
    public static String replace(String source, String from, String to) {
        StringBuffer bf=new StringBuffer("");
        int index=-1;
        int tailIndex=0;
        int fromLen = from.length();
        int len = source.length();
        while((index=source.indexOf(from, tailIndex))>=0){
            bf.append(source.substring(tailIndex,index));
            bf.append(to);
            tailIndex=index+fromLen;
        }
        // Skips the append when the last match ended the string.
        if(tailIndex<len){
            bf.append(source.substring(tailIndex));
        }
        return bf.toString();
    }
}
