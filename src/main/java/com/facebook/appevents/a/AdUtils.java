/*
 * Static bridge through which the game engine creates and drives ad adapters on Android. Two
 * registries hold the state: platform adapters keyed by the decimal string of their platform
 * number, and ad adapters keyed by adapterKey. init links a new ad adapter to its platform adapter
 * only if that platform is already registered. Most calls capture their arguments and post the
 * work to the UI thread of the activity given to setActivity, so they take effect later and their
 * exceptions surface there. The lifecycle calls, getNativeAdContent and the consent query run on
 * the caller's thread instead, and consent results go back to native code through AdJniHelper on
 * the GL thread.
 */
package com.facebook.appevents.a;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.FetchAndConsentCallbacks;
import com.chartboost.heliumsdk.impl.ConsentState;
import com.chartboost.heliumsdk.impl.kn;
import com.chartboost.heliumsdk.impl.ConsentUpdateSuccessListener;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdUtils {

    /**
     * Keyed by adapterKey; only the UI thread writes here, through the runnables posted in init,
     * while getNativeAdContent reads it on the engine thread.
     */
    private static Map<String, AdAdapter> 	mapAdapter = new ConcurrentHashMap<>();
    /**
     * Keyed by "" + adPlatform, so platform 3 is stored under "3"; written only inside the
     * UI-thread runnables of initPlatformAdpters, and read directly by the lifecycle methods and
     * getAdPlatformAdapter.
     */
    private static Map<String, AdPlatformAdapter>      mapPlatformAdapter = new HashMap<>();

    /**
     * Must be set through setActivity before any method that posts to the UI thread, otherwise
     * runOnUiThread is invoked on null and throws NullPointerException on the caller's thread.
     */
    public static Activity activity;

    /**
     * Prefixes every message with the class and method name, e.g. AdUtils show showing adapterKey:
     * k1.
     */
    private static void log(String method, String message) {
        AppUtils.log("AdUtils " + method + " " + message);
    }

    /**
     * Creation is asynchronous: runOnUiThread runs the body at once when already on the UI thread
     * and queues it otherwise, so calls made from one thread keep their order, and init followed
     * by show for the same key works.
     */
    public static void init(final String unitId, final String adapterKey, final int adType) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A repeated adapterKey is ignored, so the first call's unitId and adType win.
                if (!mapAdapter.containsKey(adapterKey)) {
                    AdAdapter adapter = AdAdapter.create(adType);//管理器初始化
                    adapter.init(activity, adapterKey, unitId, adType);//子类的初始化，特定的子类继承AdAdapter
                    // The adapter is registered before the platform lookup, so it stays reachable
                    // through mapAdapter even when no platform adapter receives it.
                    mapAdapter.put(adapterKey, adapter);
                    int adPlatform = AdPlatformAdapter.getAdPlatformForAdType(adType);
                    // Only a platform registered by an earlier initPlatformAdpters runnable gets
                    // the adapter; initPlatformAdpters does not add adapters created before it, so
                    // platforms must be initialised first.
                    if (mapPlatformAdapter.containsKey("" + adPlatform)) {
                        mapPlatformAdapter.get("" + adPlatform).addAdAdapter(unitId, adapter);
                    }
                }
            }
        });

    }

    //广告平台初始化
    public static void initPlatformAdpters(final int adPlatform, final String appId) {
        // Logs on the calling thread, then creates the platform adapter on the UI thread; a later
        // call for the same adPlatform is ignored even with a different appId.
        AppUtils.log("initPlatformAdpters(android)_adPlatform:" + adPlatform + ", appId = " + appId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mapPlatformAdapter.containsKey("" + adPlatform)) {
                    AdPlatformAdapter adapter = AdPlatformAdapter.create(adPlatform);
                    adapter.init(activity, adPlatform, appId);//子类的初始化，特定的子类继承AdPlatformAdapter
                    mapPlatformAdapter.put("" + adPlatform, adapter);
                    AppUtils.log("initPlatformAdpters(android)_adPlatform"+ adPlatform + ", size = " + mapPlatformAdapter.size());
                }
            }
        });

    }

    /**
     * Shares the registry key with the two-argument overload, so whichever runs first for a
     * platform decides which init is used and the other call's appId and extras are dropped.
     */
    public static void initPlatformAdpters(int adPlatform, String appId, String extras) {

        AppUtils.log("initPlatformAdpters(android)_adPlatform:" + adPlatform + ", appId = " + appId + " extra = " + extras);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mapPlatformAdapter.containsKey("" + adPlatform)) {
                    AdPlatformAdapter adapter = AdPlatformAdapter.create(adPlatform);
                    adapter.init(activity, adPlatform, appId, extras);//子类的初始化，特定的子类继承AdPlatformAdapter
                    mapPlatformAdapter.put("" + adPlatform, adapter);
                    AppUtils.log("initPlatformAdpters(android)_adPlatform" + adPlatform + ", size = " + mapPlatformAdapter.size());
                }
            }
        });
    }

    /**
     * Stores the activity used to reach the UI thread and handed to each new adapter's init;
     * adapters already created are not re-initialised with a new one.
     */
    public static void setActivity(Activity activity) {
        AdUtils.activity = activity;
    }

    /**
     * The key must already be in mapAdapter when the runnable runs; for an unknown key get returns
     * null and the call throws NullPointerException on the UI thread, not in the caller. The same
     * holds for the other methods here that call straight through mapAdapter.get.
     */
    public static void show(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                log("show", "showing adapterKey: " + adapterKey);
                mapAdapter.get(adapterKey).show();
            }
        });
    }

    public static void showBanner(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mapAdapter.get(adapterKey).showBanner();
            }
        });
    }

    public static void hideBanner(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               mapAdapter.get(adapterKey).hideBanner();
            }
        });
    }


    public static void showWithAlpha(final String adapterKey, final float screenAlphaDuration) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mapAdapter.get(adapterKey).showWithAlpha(screenAlphaDuration);
            }
        });
    }

    public static void preload(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mapAdapter.get(adapterKey).preload();
            }
        });
    }

    /**
     * Runs on the caller's thread without posting, forwarding to every platform adapter before any
     * ad adapter; onPause, onStart, onStop and onDestroy follow the same order.
     */
    public static void onResume() {
        // One iterator variable is reused for both loops, and each loop fetches the value again by
        // key.
        Iterator<String> i;
        for ( i = mapPlatformAdapter.keySet().iterator(); i.hasNext();) {
            String adPlatform = i.next();
            mapPlatformAdapter.get(adPlatform).onResume();
        }

        for ( i = mapAdapter.keySet().iterator(); i.hasNext();) {
            String adapterKey = i.next();
            mapAdapter.get(adapterKey).onResume();
        }
    }

    public static void onPause() {
        Iterator<String> i;
        for ( i = mapPlatformAdapter.keySet().iterator(); i.hasNext();) {
            String adPlatform = i.next();
            mapPlatformAdapter.get(adPlatform).onPause();
        }

        for ( i = mapAdapter.keySet().iterator(); i.hasNext();) {
            String adapterKey = i.next();
            mapAdapter.get(adapterKey).onPause();
        }
    }

    public static void onStart() {
        Iterator<String> i;
        for ( i = mapPlatformAdapter.keySet().iterator(); i.hasNext();) {
            String adPlatform = i.next();
            mapPlatformAdapter.get(adPlatform).onStart();
        }

        for ( i = mapAdapter.keySet().iterator(); i.hasNext();) {
            String adapterKey = i.next();
            mapAdapter.get(adapterKey).onStart();
        }
    }

    public static void onStop() {
        Iterator<String> i;
        for ( i = mapPlatformAdapter.keySet().iterator(); i.hasNext();) {
            String adPlatform = i.next();
            mapPlatformAdapter.get(adPlatform).onStop();
        }

        for ( i = mapAdapter.keySet().iterator(); i.hasNext();) {
            String adapterKey = i.next();
            mapAdapter.get(adapterKey).onStop();
        }
    }

    public static void onDestroy() {
        Iterator<String> i;
        for ( i = mapPlatformAdapter.keySet().iterator(); i.hasNext();) {
            String adPlatform = i.next();
            mapPlatformAdapter.get(adPlatform).onDestroy();
        }

        for ( i = mapAdapter.keySet().iterator(); i.hasNext();) {
            String adapterKey = i.next();
            mapAdapter.get(adapterKey).onDestroy();
        }
    }

    /**
     * Stops at the first adapter that reports it consumed the back press, so later adapters are
     * never asked; platform adapters are asked first, and within each map the order is its
     * iteration order, which neither map type fixes.
     */
    public static boolean onBackPressed() {
        Iterator<String> i;
        for ( i = mapPlatformAdapter.keySet().iterator(); i.hasNext();) {
            String adPlatform = i.next();
            if (mapPlatformAdapter.get(adPlatform).onBackPressed()) {
                return true;
            }
        }

        for ( i = mapAdapter.keySet().iterator(); i.hasNext();) {
            String adapterKey = i.next();
            if (mapAdapter.get(adapterKey).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the platform has not been registered, which includes the case where its
     * initPlatformAdpters runnable is still queued.
     */
    public static AdPlatformAdapter getAdPlatformAdapter(final int adPlatform) {
        if (mapPlatformAdapter.containsKey(adPlatform+"")) {
            return mapPlatformAdapter.get(adPlatform+"");
        }
        return null;
    }

    /**
     * Bid calls apply only to adapters that implement IAdBidding; bidNotifyLoss, bidQueryPrice and
     * destructCallback follow the same pattern.
     */
    public static void bidNotifyWin(final String adapterKey, final float auctionBidToWin) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdAdapter adapter = mapAdapter.get(adapterKey);
                // An unknown adapterKey gives null, and null instanceof IAdBidding is false, so a
                // missing adapter is logged as not bidding instead of throwing.
                if (adapter instanceof IAdBidding) {
                    ((IAdBidding) adapter).notifyWin(auctionBidToWin);
                } else {
                    log("bidNotifyWin", "error: not bidding ad");
                }
            }
        });
    }

    public static void bidNotifyLoss(final String adapterKey, final float auctionPrice) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdAdapter adapter = mapAdapter.get(adapterKey);
                if (adapter instanceof IAdBidding) {
                    ((IAdBidding) adapter).notifyLoss(auctionPrice);
                } else {
                    log("bidNotifyLoss", "error: not bidding ad");
                }
            }
        });

    }

    public static void bidQueryPrice(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdAdapter adapter = mapAdapter.get(adapterKey);
                if (adapter instanceof IAdBidding) {
                    ((IAdBidding) adapter).bidQueryPrice();
                } else {
                    log("bidQueryPrice", "error: not bidding ad: " + adapterKey);
                }
            }
        });
    }

    public static void destructCallback(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdAdapter adapter = mapAdapter.get(adapterKey);
                if (adapter instanceof IAdBidding) {
                    ((IAdBidding) adapter).destructCallback();
                } else {
                    log("destructCallback", "error: not bidding ad");
                }
            }
        });
    }

    /**
     * The native-ad methods below only log and forward to the adapter of the given key on the UI
     * thread.
     */
    public static void nativeAdShow(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                log("onNativeAdShow", "adapterKey = " + adapterKey);
                mapAdapter.get(adapterKey).nativeAdShow();
            }
        });
    }

    public static void nativeAdClicked(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                log("onNativeAdClicked", "adapterKey = " + adapterKey);
                mapAdapter.get(adapterKey).nativeAdClicked();
            }
        });
    }

    public static void nativeAdClosed(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                log("onNativeAdClosed", "adapterKey = " + adapterKey);
                mapAdapter.get(adapterKey).nativeAdClosed();
            }
        });
    }

    public static void nativeAdChoiceClicked(final String adapterKey) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                log("onNativeAdChoiceClicked", "adapterKey = " + adapterKey);
                mapAdapter.get(adapterKey).nativeAdChoiceClicked();
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread, so an adapter whose init runnable has not yet run
     * is absent and the call throws NullPointerException here.
     */
    public static String getNativeAdContent(String adapterKey) {
        return mapAdapter.get(adapterKey).getNativeAdContentJson();
    }


    /**
     * =====================================FaceBook relative==============================================
     */
    public static String getFacebookAdCacheDir() {
        // Reads the activity's internal cache directory, so setActivity must have been called
        // first.
        return activity.getCacheDir().getAbsolutePath();
    }

    /**
     * The three Admob notifications carry no adapterKey and call static methods of AdAdapterAdmob
     * on the UI thread.
     */
    public static void notifyAddRequestTiming(final int requestType, final int timeFrom) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdAdapterAdmob.generateRequestTiming(requestType, timeFrom);
            }
        });

    }

    public static void notifyStartAdmobBidRequest(final String redServerData) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdAdapterAdmob.startRequestRedSever(redServerData);
            }
        });
    }

    public static void notifyVideoNeedCheckBidIsExist(final int rewardType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdAdapterAdmob.checkVideoBidIsExist(rewardType);
            }
        });
    }

    /**
     * Answers from the consent state held by ConsentState.getInformation(), so it reflects the last consent update.
     */
    public static boolean nativeCanRequestAds() {
        return ConsentState.getInformation().canRequestAds();
    }

    public static void  nativeRequestConsentInfoUpdate() {
        // Skips the consent update entirely when ConsentState.activity is still null.
        if (ConsentState.activity != null) {
            kn.a paramsBuilder = new kn.a();
            paramsBuilder.a = false;
            kn params = new kn(paramsBuilder);
            // The return value is discarded; the call is made before the static field
            // ConsentState.information is read below.
            ConsentState.getInformation();
            // Runs on the calling thread and returns nothing; the outcome reaches the success
            // listener and callbacks object passed here.
            ConsentState.information.requestConsentInfoUpdate(ConsentState.activity, params,
                    new ConsentUpdateSuccessListener(5), new FetchAndConsentCallbacks(5));
        }
    }

    /**
     * Hands the consent result to native code through the Cocos2d-x GL thread, so the native
     * callback runs there whatever thread calls this; the final parameters are captured by the
     * runnable.
     */
    public static void updateCanRequestAds(final boolean isSuccess,final boolean isCanRequestAds) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnUpdateCanRequestAds(isSuccess,isCanRequestAds);
            }
        };
        Cocos2dxHelper.runOnGLThread(runnable);

    }
}
