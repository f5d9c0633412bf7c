/*
 * Collects AdMob bidding signals per ad format, batches them as JSON points, posts each batch to a
 * configured server, and files the returned bids into ranked queues, one queue per format.
 * generateRequestTiming (or checkVideoBidIsExist) calls generateQueryInfo, which asks the Google
 * SDK for a QueryInfo; on success addPoints appends a point to the shared static points array,
 * with an index counted per format. startRequestRedSever sends all pending points with user,
 * device and validation fields, then empties the array and resets the counters. Its HTTP callback
 * passes the reply to parseRedServerResponse, and addGoogleBid keeps the best bids per format.
 * Request and response results go to native code on the Cocos2d-x GL thread. All of this state is
 * static, and ad unit ids must be set before timings arrive, because an empty id skips generation.
 */
package com.facebook.appevents.a.adapter.admob;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.JsonPostRequest;
import com.chartboost.heliumsdk.impl.Http;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.Digests;
import com.chartboost.heliumsdk.impl.InstallInfo;
import com.facebook.appevents.a.AdJniHelper;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.TestAdManager;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterBannerAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterInterstitialAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterVideoAdmobBid;
import com.facebook.appevents.a.adapter.admob.bidding.GBidRequestIdentifierGenerator;
import com.facebook.appevents.a.cfg.AdShowType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import common.platform;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdAdapterAdmob extends AdPlatformAdapter {

    public static final String AUCTION_PRICE = "${AUCTION_PRICE}";

    public static final String AUCTION_MIN_TO_WIN = "${AUCTION_MIN_TO_WIN}";

    public static final String AUCTION_LOSS = "${AUCTION_LOSS}";

    /**
     * One bid from the server reply, holding its price, the ad markup string and the win and loss
     * notice URLs; parseRedServerResponse creates and fills it.
     */
    public static class GoogleBidAd implements Comparable<GoogleBidAd> {
        public float price;

        public String adString;

        public String winUrl;

        public String lostUrl;

        @Override
        @NonNull
        public String toString() {
            return String.format(Locale.ENGLISH, "" +
                            "Price: %f\n" +
                            "winUrl: %s\n" +
                            "lostUrl: %s\n" +
                            "adString: %s"
                    , price, winUrl, lostUrl, adString);
        }


        @Override
        public int compareTo(GoogleBidAd o) {
            // The arguments are reversed (o before this), so sorting gives descending price: bids
            // of 1.5 and 2.0 sort as 2.0 first, and removeLast in addGoogleBid drops the cheapest.
            return Float.compare(o.price, price);
        }
    }

    /**
     * Ad unit ids per format, set through the static setters; each becomes the tagid of its
     * points, and an empty id makes generateRequestTiming skip that format.
     */
    static String bannerId = "";
    static String interId = "";
    static String videoId = "";

    @Override
    public void init(Activity UIActivity, int adPlatform, String idList ) {
        super.init(UIActivity, adPlatform, idList);
        // The flag is set only in the SDK's completion callback, which can run after init has
        // returned.
        MobileAds.initialize(UIActivity, initializationStatus -> {
            AppUtils.log("AdMob Initialization : Complete");
            isInitialized = true;
        });
        AppUtils.log("init_" + "adPlatform:" + adPlatform + "," + "idList:" + idList);
    }

    @Override
    public void init(Activity UIActivity, int adPlatform, String idList, String url) {
        init(UIActivity, adPlatform, idList);
        // The URL is static, so it is shared by every instance; while it is empty,
        // startRequestRedSever discards the pending points.
        _url = url;
    }

    private boolean isInitialized = false;

    /**
     * Upper bound on each format's bid queue; addGoogleBid trims anything past the third-best bid.
     */
    static final int maxQuerySize = 3;

    /**
     * Lifetime request count, restored from storage in the static block; sessionRequestIdx starts
     * at zero in each process.
     */
    static int requestIdx = 0;

    static int sessionRequestIdx = 0;

    /**
     * Points waiting to be sent; addPoints appends to it, and startRequestRedSever replaces it
     * with a new empty array.
     */
    static JSONArray points = new JSONArray();


    public static Bundle extras = new Bundle();

    static {
        // Get a bidding token for the request pipeline.
        extras.putString("query_info_type", "requester_type_2");
        // Create an ad request.
        String gBidKey = "gbid_for_inhouse";

        // Built once at class load; every QueryInfo.generate call reuses this request, with its
        // agent string and extras bundle.
        adRequest =
                new AdRequest.Builder()
                        .setRequestAgent(gBidKey)
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
        requestIdx = AppUtils.getInt("RedGoogleBidRequestIdx", 0);
    }

    public static AdRequest adRequest;

    private static String _url = "";

    /**
     * Per-format counters: getPointIdx returns a value and then increments it, and the counters
     * reset after each send or discard, so index 0 marks a format's first point in a batch.
     */
    static int _videoPointIdx = 0;
    static int _interPointIdx = 0;
    static int _bannerPointIdx = 0;

    /**
     * Unknown and any other type map to the empty string, which callers treat as having no id.
     */
    private static String getAdId(AdShowType type) {
        switch (type) {
            case BANNER:
                return bannerId;
            case INTERSTITIAL:
                return interId;
            case VIDEO:
                return videoId;
            default:
                return "";
        }
    }

    /**
     * Runs in the QueryInfo success callback. It builds one point with its index, identifier,
     * format code, the SDK query under ext.gdem_signals, a single imp (the tagid, plus a fixed
     * 320x50 size for banners) and the test flag. A JSONException is logged and the point is not
     * added.
     */
    private static void addPoints(AdShowType type, int timing, QueryInfo queryInfo) {
        AppUtils.log(String.format(Locale.ENGLISH, "AdMob 生成QueryInfo成功! Request Timing: %s %d", type.getName(), timing));
        try {
            JSONObject point = new JSONObject();
            int currentPointIdx = getPointIdx(type);
            point.put("points_index", currentPointIdx);
            // True only for the first point of its format since the last reset.
            point.put("isReuseInPool", currentPointIdx == 0);
            point.put("id", GBidRequestIdentifierGenerator.generateIdentifier(type, currentPointIdx == 0));
            point.put("ad_type", type.getGbType());

            // add gdem signals
            JSONObject ext = new JSONObject();
            ext.put("gdem_signals", queryInfo.getQuery());
            point.put("ext", ext);

            // add imp
            JSONArray imp = new JSONArray();
            JSONObject imp0 = new JSONObject();
            if (type == AdShowType.BANNER) {
                JSONObject bannerSizeJO = new JSONObject();
                bannerSizeJO.put("w", 320);
                bannerSizeJO.put("h", 50);
                imp0.put("banner", bannerSizeJO);
            }
            imp0.put("tagid", getAdId(type));
            imp.put(imp0);
            point.put("imp", imp);
            point.put("test", TestAdManager.isTestAdmob ? 1 : 0);

            // Whole seconds since the epoch, rounded down: 12345678 ms gives 12345.
            double millis = System.currentTimeMillis();
            double seconds = millis / 1000;
            long timeStamp = (long) Math.floor(seconds);
            point.put("timestamp_gen", timeStamp);
            point.put("timing", timing);
            points.put(point);
            AppUtils.log(" AdMob 当前Points: " + points.length());
        } catch (JSONException e) {
            AppUtils.logError("AdMob addPoints : " + e.getMessage());
        }
    }

    /**
     * Only the HTTP success path calls this, hence the fixed code 200. Each entry in results needs
     * bid_adm, bid_nurl, bid_lurl, bid_price and ad_type; a missing key throws, which stops the
     * loop with earlier bids already queued and reports a count of -1.
     */
    private static void parseRedServerResponse(String response, final int totalTime) {
        try {
            JSONObject responseJo = new JSONObject(response);
            JSONArray results = responseJo.getJSONArray("results");

            for (int i = 0; i < results.length(); i++) {
                JSONObject resultJO = results.getJSONObject(i);
                GoogleBidAd curAd = new GoogleBidAd();
                curAd.adString = resultJO.getString("bid_adm");
                curAd.winUrl = resultJO.getString("bid_nurl");
                curAd.lostUrl = resultJO.getString("bid_lurl");
                curAd.price = (float) resultJO.getDouble("bid_price");

                // The server's numeric format code is mapped back here; a code with no match
                // yields Unknown, which addGoogleBid logs and drops.
                AdShowType adShowType = AdShowType.getByGbType(resultJO.getInt("ad_type"));

                addGoogleBid(adShowType, curAd);
            }

            sendResponseEvent(200, totalTime, results.length());
        } catch (JSONException e) {
            AppUtils.logError("AdMob parseRedServerResponse : " + e.getMessage());
            sendResponseEvent(200, totalTime, -1);
        }
    }

    private static void addGoogleBid(AdShowType type, GoogleBidAd curAd) {
        if (type == AdShowType.Unknown) {
            AppUtils.logError("AdMob addGoogleBid : Unknown AdShowType");
        } else {
            AppUtils.log(" AdMob 请求Google Bid成功! AdShowType: " + type.getName() + "\nAd Price: " + curAd.price);

            LinkedList queryPtr;

            // Unknown is excluded above, so every type that is not banner or interstitial goes to
            // the video queue.
            if (type == AdShowType.BANNER) {
                queryPtr = AdAdapterBannerAdmobBid.bidQuery;
            } else if (type == AdShowType.INTERSTITIAL) {
                queryPtr = AdAdapterInterstitialAdmobBid.bidQuery;
            } else {
                queryPtr = AdAdapterVideoAdmobBid.bidQuery;
            }

            // Insert, sort by descending price, then trim: a queue of 3, 2 and 1 plus a new 2.5
            // sorts to 3, 2.5, 2, 1, and the 1 is removed.
            queryPtr.add(curAd);
            Collections.sort(queryPtr);

            if (queryPtr.size() > maxQuerySize) {
                queryPtr.removeLast();
            }
        }
    }

    /**
     * Video maps to the rewarded format. Generation is asynchronous and only its success reaches
     * addPoints; a failure is logged, adds no point and uses no index.
     */
    private static void generateQueryInfo(final AdShowType adShowType, final int timing) {
        AdFormat adFormat;
        if (adShowType == AdShowType.BANNER) {
            adFormat = AdFormat.BANNER;
        } else if (adShowType == AdShowType.INTERSTITIAL) {
            adFormat = AdFormat.INTERSTITIAL;
        } else if (adShowType == AdShowType.VIDEO) {
            adFormat = AdFormat.REWARDED;
        } else {
            AppUtils.logError("AdMob GenerateQueryInfo : Unknown AdShowType!!!!");
            return;
        }

        QueryInfo.generate(AdUtils.activity, adFormat, adRequest, new QueryInfoGenerationCallback() {
            @Override
            public void onSuccess(@NonNull QueryInfo queryInfo) {
                addPoints(adShowType, timing, queryInfo);
            }

            @Override
            public void onFailure(@NonNull String error) {
                AppUtils.logError("AdMob Query Info failed : " + error);
            }
        });
    }

    /**
     * Post-increment per format; any other type returns -1 and leaves every counter unchanged.
     */
    private static int getPointIdx(AdShowType type) {
        int re = -1;
        switch (type) {
            case VIDEO:
                re = _videoPointIdx;
                _videoPointIdx++;
                break;
            case INTERSTITIAL:
                re = _interPointIdx;
                _interPointIdx++;
                break;
            case BANNER:
                re = _bannerPointIdx;
                _bannerPointIdx++;
                break;
        }

        return re;
    }

    private static void clearPointIdx() {
        _videoPointIdx = 0;
        _interPointIdx = 0;
        _bannerPointIdx = 0;
    }

    public static void setBannerId(String id) {
        bannerId = id;
    }

    public static void setInterId(String id) {
        interId = id;
    }

    public static void setVideoId(String id) {
        videoId = id;
    }

    /**
     * Entry point by integer type. Unknown already stops at the id check because its id is empty,
     * and a timing of -1 also skips generation.
     */
    public static void generateRequestTiming(int type, int timing) {
        AdShowType adShowType = AdShowType.getByInteger(type);
        if (getAdId(adShowType).isEmpty()) {
            return;
        }
        if (adShowType != AdShowType.Unknown && timing != -1) {
            AppUtils.log(String.format(Locale.ENGLISH, "AdMob 收到Request Timing: %s %d, 开始生成QueryInfo...", adShowType.getName(), timing));
            generateQueryInfo(adShowType, timing);
        }
    }

    public static void checkVideoBidIsExist(int timing) {
        // Runs only when no video bid is queued and the counter is zero, meaning no video point
        // has been added since the last send or discard.
        if (AdAdapterVideoAdmobBid.bidQuery.size() == 0 && _videoPointIdx == 0) {
            AppUtils.log("Video当前没有可用广告, 开始生成QueryInfo...");
            generateRequestTiming(AdShowType.VIDEO.getType(), timing);
        }
    }

    /**
     * modeConstant must be JSON object text, and it becomes the base of the request body. With no
     * network or no URL, pending points are discarded; with no points, the method returns and
     * nothing changes.
     */
    public static void startRequestRedSever(String modeConstant) {
        // Without a network or a url the pending points are thrown away rather than kept for a
        // later request, and their counters start again at 0.
        if (!platform.isNetworkAvailable()) {
            points = new JSONArray();
            clearPointIdx();
            AppUtils.log("AdMob 网络未连接!请求Red Server失败");
            return;
        }
        if (_url.length() == 0) {
            points = new JSONArray();
            clearPointIdx();
            AppUtils.logError("AdMob 没有Url!");
            return;
        }
        if (points.length() == 0) {
            AppUtils.log("AdMob 没有RequestTiming!请求Red Server失败");
            return;
        }
        try {
            JSONObject jo = new JSONObject(modeConstant);
            jo.put("user_id", InstallInfo.getRandomUuid());
            int firstLaunchSec = platform.getIntForKey("BulldogFirstLaunchSec");
            jo.put("user_reg_timestamp", firstLaunchSec);
            double millis = System.currentTimeMillis();
            double seconds = millis / 1000;
            final long timestamp = (long) Math.floor(seconds);
            jo.put("timestamp", timestamp);
            // The validation field is the MD5 of "r", the install UUID, "e", the timestamp and
            // "d", using the same UUID and timestamp that the body carries.
            StringBuilder secretorStr = new StringBuilder("r");
            secretorStr.append(InstallInfo.getRandomUuid());
            secretorStr.append("e");
            secretorStr.append(timestamp);
            secretorStr.append("d");
            jo.put("validation", Digests.md5(secretorStr.toString()));

            JSONObject jo_device = new JSONObject();
            String ua = System.getProperty("http.agent");
            jo_device.put("ua", ua);

            jo.put("device", jo_device);

            // The index is read before the send and only incremented afterwards, so the value in
            // this request and in the request event is the one before the increment; the next
            // index is persisted, so a restart does not repeat this one.
            int reqIdx = requestIdx;
            jo.put("request_index", requestIdx);
            AppUtils.putInt(requestIdx + 1, "RedGoogleBidRequestIdx");

            jo.put("points", points);

            // Both callbacks measure totalTime in whole seconds from the captured request
            // timestamp; they run after this method has returned.
            final JsonPostRequest visitRequestJob = new JsonPostRequest(_url, jo, new Http.Callback() {
                @Override
                public void onRequestFailed(String errorMessage) {
                    AppUtils.logError("AdMob onRequestFailed : " + errorMessage);

                    double millis = System.currentTimeMillis();
                    double seconds = millis / 1000;
                    int timestampNow = (int) Math.floor(seconds);

                    // A numeric error message is taken as the response code, and anything else
                    // gives -1; the bid count is reported as 0.
                    int totalTime = (int) (timestampNow - timestamp);
                    int responseCode = -1;
                    try {
                        responseCode = Integer.parseInt(errorMessage);
                    } catch (NumberFormatException e) {
                        System.err.println("Invalid errorMessage. Cannot convert to int.");
                    }
                    sendResponseEvent(responseCode , totalTime, 0);
                }

                @Override
                public void onRequestSuccess(String response) {
                    AppUtils.logError("AdMob onRequestSuccess");
                    double millis = System.currentTimeMillis();
                    double seconds = millis / 1000;
                    int timestampNow = (int) Math.floor(seconds);
                    parseRedServerResponse(response, (int) (timestampNow - timestamp));
                }
            }, 3);
            // The job runs on the executor, so the counters used below are read before any
            // callback runs.
            Http.EXECUTOR.submit(visitRequestJob);


            // Each counter is one past the last index it issued, so minus one gives the last index
            // per format: two banner points give 1, and a format with no points gives -1.
            sendRequestEvent(reqIdx, sessionRequestIdx, _bannerPointIdx - 1, _interPointIdx - 1, _videoPointIdx - 1);
            requestIdx++;
            sessionRequestIdx++;

            clearPointIdx();

            AppUtils.logError("AdMob 开始请求Red Server : ");
        } catch (JSONException e) {
            AppUtils.logError("RequestRedSever failed");
        }
        // Reached both after a send and after a JSON failure, so points are never carried into the
        // next batch.
        points = new JSONArray();
    }

    /**
     * The native callback runs on the Cocos2d-x GL thread instead of the calling thread.
     */
    public static void sendRequestEvent(final int n_requestIdx, final int sessionIdx,
                                        final int n_reqBanner, final int n_reqInter, final int n_reqVideo) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnGoogleBidRequest(n_requestIdx, sessionIdx, n_reqBanner, n_reqInter, n_reqVideo);
            }
        });
    }

    /**
     * googleBidCount is the number of results, -1 when the reply could not be parsed, or 0 when
     * the request failed.
     */
    public static void sendResponseEvent(final int responseCode, final int totalTime, final int googleBidCount) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AdJniHelper.nativeOnGoogleBidResponse(responseCode, totalTime, googleBidCount);
            }
        });
    }
}
