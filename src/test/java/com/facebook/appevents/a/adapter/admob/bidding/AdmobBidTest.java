/*
 * Tests the bid flow against a local RedServer whose address setUp passes to initPlatformAdpters.
 * Request timings queued with notifyAddRequestTiming become "points" in the JSON body that
 * notifyStartAdmobBidRequest posts; the response fills the static bidQuery queues of the
 * interstitial, video and banner bid adapters. The bid units then take prices from those queues,
 * load with the bid's ad string and send win or loss pings back to the server. The tests also
 * cover server errors, a missing url, no network, and the video check that adds a point only when
 * none waits.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import static com.facebook.appevents.a.AdTestRig.idle;
import static com.facebook.appevents.a.AdTestRig.l;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import bidserver.RedServer;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.Digests;
import com.chartboost.heliumsdk.impl.InstallInfo;
import com.facebook.appevents.a.AdTestRig;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.lib.Cocos2dxNativeLog;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobBidTest {
    private Activity act;
    private RedServer red;

    @Before
    public void setUp() throws Exception {
        act = AdTestRig.setUp();
        // Every test gets a fresh server, and tearDown stops it.
        red = RedServer.start();
        AdUtils.initPlatformAdpters(0, "admob-app", red.url());
        // One bid unit of each type; the timing types below map 1 to the interstitial, 2 to the
        // video and 0 to the banner.
        AdUtils.init("unit-bi", "BidInter_1", 114);
        AdUtils.init("unit-bv", "BidVideo_1", 314);
        AdUtils.init("unit-bb", "BidBanner_1", 414);
        idle();
    }

    @After
    public void tearDown() {
        red.stop();
    }

    /** Adds request timings (type, timing pairs), then sends the points and waits for the response. */
    private List<String> request(String base, int... timings) throws InterruptedException {
        for (int i = 0; i < timings.length; i += 2) AdUtils.notifyAddRequestTiming(timings[i], timings[i + 1]);
        idle();
        AdUtils.notifyStartAdmobBidRequest(base);
        AdTestRig.await(() -> Cocos2dxNativeLog.calls().toString().contains("nativeOnGoogleBidResponse"));
        return idle();
    }

    @Test
    public void requestTimingsBuildPointsAndTheResponseFillsTheQueues() throws Exception {
        // Pairs (1,5), (1,6), (2,7), (0,8), (1,-1) and (7,9) give four points; the negative timing
        // and the unknown type 7 add none, and the response reports 4.
        List<String> calls = request("{\"app\":\"game\"}", 1, 5, 1, 6, 2, 7, 0, 8, 1, -1, 7, 9);
        assertTrue(calls.get(0), calls.get(0).matches("nativeOnGoogleBidRequest\\(\\d+, \\d+, 0, 1, 0\\)"));
        assertTrue(calls.get(1), calls.get(1).matches("nativeOnGoogleBidResponse\\(200, \\d+, 4\\)"));

        JSONObject body = red.requests.get(0);
        // The body carries the random install uuid as user_id, a validation of md5("r" + uuid +
        // "e" + timestamp + "d"), and a request_index one below the stored
        // "RedGoogleBidRequestIdx" counter.
        assertEquals("game " + InstallInfo.getRandomUuid() + " " + Digests.md5("r" + InstallInfo.getRandomUuid() + "e" + body.getLong("timestamp") + "d") + " "
                + (AppUtils.getInt("RedGoogleBidRequestIdx", -1) - 1), body.getString("app") + " " + body.getString("user_id") + " "
                + body.getString("validation") + " " + body.getInt("request_index"));
        JSONArray points = body.getJSONArray("points");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < points.length(); i++) {
            JSONObject p = points.getJSONObject(i);
            JSONObject imp = p.getJSONArray("imp").getJSONObject(0);
            sb.append(p.getInt("ad_type")).append(p.getInt("points_index")).append(p.getBoolean("isReuseInPool"))
                    .append(imp.getString("tagid")).append(imp.optJSONObject("banner") != null ? imp.getJSONObject("banner").getInt("w") : "")
                    .append(p.getInt("timing")).append(p.getInt("test")).append(' ');
        }
        // Traced: (1,5) gives type 1, index 0, reused true, tag unit-bi, timing 5, test 0; (1,6)
        // is index 1 with reuse false; (2,7) becomes type 3 for unit-bv; (0,8) becomes type 4 for
        // unit-bb with a 320 banner width.
        assertEquals("10trueunit-bi50 11falseunit-bi60 30trueunit-bv70 40trueunit-bb32080 ", sb.toString());
        JSONObject first = points.getJSONObject(0);
        // The point's ext carries signals for its ad type, here starting with
        // "signals-interstitial".
        assertTrue(first.getJSONObject("ext").getString("gdem_signals").startsWith("signals-interstitial"));
        // The queue sizes 2, 1 and 1 match the four points by type.
        assertEquals(Arrays.asList(2, 1, 1), Arrays.asList(AdAdapterInterstitialAdmobBid.bidQuery.size(),
                AdAdapterVideoAdmobBid.bidQuery.size(), AdAdapterBannerAdmobBid.bidQuery.size()));

        // the first point's id becomes the pool identifier of the plain interstitial's next request
        AdUtils.init("unit-i", "Inter_1", 100);
        AdUtils.preload("Inter_1");
        // The plain interstitial's request also marks a hybrid setup and uses the
        // "gbid_for_inhouse" request agent.
        Bundle extras = MobileAds.lastRequest.getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals(first.getString("id") + " true gbid_for_inhouse", extras.getString("placement_req_id") + " "
                + extras.getBoolean("is_hybrid_setup") + " " + MobileAds.lastRequest.getRequestAgent());
    }

    @Test
    public void bidUnitsPriceLoadShowAndPingWinOrLoss() throws Exception {
        red.price = 2.5;
        // One timing of each type, so each queue holds one bid at price 2.5.
        request("{}", 0, 1, 1, 1, 2, 1);
        for (String key : new String[] {"BidInter_1", "BidVideo_1", "BidBanner_1"}) AdUtils.bidQueryPrice(key);
        assertEquals(l("nativeCallbackOnPriceReady(BidInter_1, 2.5)", "nativeCallbackOnPriceReady(BidVideo_1, 2.5)",
                "nativeCallbackOnPriceReady(BidBanner_1, 2.5)"), idle());

        AdUtils.preload("BidInter_1");
        AdRequest req = MobileAds.lastRequest;
        // A bid load passes the bid's ad string, which starts with "adm-", and the query info type
        // extra.
        assertTrue(req.getAdString().startsWith("adm-"));
        assertEquals("requester_type_2", req.getNetworkExtrasBundle(AdMobAdapter.class).getString("query_info_type"));
        AdUtils.preload("BidVideo_1");
        assertEquals(l("nativeOnAdStartLoading(BidInter_1)", "nativeOnAdStartLoading(BidVideo_1)",
                "nativeOnAdLoaded(BidInter_1)", "nativeOnAdLoaded(BidVideo_1)"), idle());
        AdUtils.show("BidInter_1");
        AdUtils.show("BidVideo_1");
        // Both show callbacks come before either unit's pause; the interstitial closes, and the
        // video ends with its reward.
        assertEquals(l("nativeOnAdShow(BidInter_1, unit-bi)", "nativeOnAdShow(BidVideo_1, unit-bv)",
                "nativeOnPauseGameByAd(BidInter_1, unit-bi)", "nativeOnAdClosed(BidInter_1, unit-bi)",
                "nativeOnPauseGameByAd(BidVideo_1, unit-bv)", "nativeOnVideoAdRewardGot(BidVideo_1, unit-bv)"), idle());

        // a load whose auction was torn down reports nothing after its start
        AdUtils.preload("BidBanner_1");
        AdUtils.destructCallback("BidBanner_1");
        assertEquals(l("nativeOnAdStartLoading(BidBanner_1)"), idle());

        AdUtils.bidNotifyWin("BidInter_1", 1.25f);
        AdUtils.bidNotifyLoss("BidVideo_1", 3f);
        // Pings are sent asynchronously, so the test waits for both. The win carries the given
        // price 1.25; the loss carries reason 102 and 3f printed as "3.0".
        AdTestRig.await(() -> red.pings.size() == 2);
        String pings = String.join(" ", red.pings);
        assertTrue(pings, pings.matches(".*/win\\?bid=\\d+&price=1\\.25.*"));
        assertTrue(pings, pings.matches(".*/loss\\?bid=\\d+&reason=102&price=3\\.0.*"));
    }

    @Test
    public void queueKeepsTheThreeHighestBidsAndAnEmptyQueueFails() throws Exception {
        // Four responses priced 1, 4, 2 and 3, each adding one interstitial bid. The queue keeps
        // the three highest, so queries return 4, 3, 2 and then "No Ready bid"; the preload then
        // fails, the show only closes, and the win notice adds no callback.
        for (double price : new double[] {1, 4, 2, 3}) {
            red.price = price;
            request("{}", 1, 1);
        }
        for (int i = 0; i < 4; i++) AdUtils.bidQueryPrice("BidInter_1");
        AdUtils.preload("BidInter_1");
        AdUtils.show("BidInter_1");
        AdUtils.bidNotifyWin("BidInter_1", 1f);
        assertEquals(l("nativeCallbackOnPriceReady(BidInter_1, 4)", "nativeCallbackOnPriceReady(BidInter_1, 3)",
                "nativeCallbackOnPriceReady(BidInter_1, 2)", "nativeCallbackOnPriceError(BidInter_1, No Ready bid)",
                "nativeOnAdStartLoading(BidInter_1)", "nativeOnAdLoadError(BidInter_1, false, No Ready bid)",
                "nativeOnAdClosed(BidInter_1, unit-bi)"), idle());
    }

    @Test
    public void redServerFailuresTakeTheirBranches() throws Exception {
        // With no timing queued nothing is sent and no callback follows.
        AdUtils.notifyStartAdmobBidRequest("{}");
        assertEquals(l(), idle());
        // points dropped for want of a url take their counters with them
        AdTestRig.field(AdAdapterAdmob.class, "_url").set(null, "");
        AdUtils.notifyAddRequestTiming(1, 1);
        idle();
        AdUtils.notifyStartAdmobBidRequest("{}");
        assertEquals(l(), idle());
        AdTestRig.field(AdAdapterAdmob.class, "_url").set(null, red.url());
        red.status = 500;
        // A 500 status is passed on in the response callback with 0 bids.
        List<String> calls = request("{}", 1, 1);
        assertTrue(calls.get(0), calls.get(0).endsWith(", -1, 0, -1)"));
        assertTrue(calls.get(1).matches("nativeOnGoogleBidResponse\\(500, \\d+, 0\\)"));
        red.status = 200;
        red.body = "not json";
        // An unparsable body gives status 200 with -1, and a stopped server gives status -1 with
        // 0; no bid reaches the interstitial queue.
        assertTrue(request("{}", 1, 1).get(1).matches("nativeOnGoogleBidResponse\\(200, \\d+, -1\\)"));
        red.stop();
        assertTrue(request("{}", 1, 1).get(1).matches("nativeOnGoogleBidResponse\\(-1, \\d+, 0\\)"));
        assertEquals(0, AdAdapterInterstitialAdmobBid.bidQuery.size());

        // Every network is marked disconnected through Robolectric's shadow, so the start call
        // sends nothing. Only the 500 and unparsable requests reached the server, hence 2 recorded
        // requests.
        for (NetworkInfo n : ((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(n).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        AdUtils.notifyAddRequestTiming(1, 1);
        idle();
        AdUtils.notifyStartAdmobBidRequest("{}");
        assertEquals(l(), idle());
        assertEquals(2, red.requests.size());
    }

    @Test
    public void videoCheckAsksForAPointOnlyWhenNoneWaits() throws Exception {
        // The first check queues a point with timing 7, and the second, while that point waits,
        // adds none.
        AdUtils.notifyVideoNeedCheckBidIsExist(7);
        idle();
        AdUtils.notifyVideoNeedCheckBidIsExist(8);
        idle();
        request("{}");
        JSONArray points = red.requests.get(0).getJSONArray("points");
        assertEquals(1, points.length());
        assertEquals(7, points.getJSONObject(0).getInt("timing"));
        assertEquals(1, AdAdapterVideoAdmobBid.bidQuery.size());
        // With a video bid now in the queue, this check adds no point, so the start call sends
        // nothing.
        AdUtils.notifyVideoNeedCheckBidIsExist(9);
        idle();
        AdUtils.notifyStartAdmobBidRequest("{}");
        assertEquals(l(), idle());
    }
}
