/*
 * Runs the Facebook bidding-kit adapter through AdUtils for interstitial, rewarded video and
 * banner units. It asserts the native calls each step makes and the win and loss notices
 * FacebookBidder records. The bid answer comes from another thread, so price steps wait through
 * awaitNative and notice checks through awaitNotice rather than a plain idle(). setUp resets the
 * bidder price, payload and show knobs, clears BiddingKit.initialized and registers the platform;
 * tests then init, query a price, notify win or loss, preload and show. Further tests feed failing
 * bids, empty payloads, missing adapters and an abandoned load, and read the encrypted CPM from a
 * bid payload.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import static com.facebook.appevents.a.AdTestRig.idle;
import static com.facebook.appevents.a.AdTestRig.l;
import static com.facebook.appevents.a.AdTestRig.loaded;
import static com.facebook.appevents.a.AdTestRig.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.appevents.a.AdTestRig;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.TestAdManager;
import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

import org.cocos2dx.lib.Cocos2dxNativeLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FacebookBidTest {
    private static final String[] KEYS = {"FbInter_1", "FbVideo_1", "FbBanner_1"};

    private Activity act;

    @Before
    public void setUp() throws Exception {
        act = AdTestRig.setUp();
        // The adapter reports this price divided by 100: 250.0 becomes 2.5 at
        // nativeCallbackOnPriceReady, and 120.0 later becomes 1.2.
        FacebookBidder.price = 250.0;
        // The payload carries encrypted_cpm, the key getEncryptedCPMFromBid reads, as the last
        // test checks.
        FacebookBidder.payload = "{\"encrypted_cpm\":\"cpm-token\"}";
        FacebookBidder.notices.clear();
        InterstitialAd.clickOnShow = false;
        RewardedVideoAd.clickOnShow = false;
        RewardedVideoAd.completeOnShow = true;
        TestAdManager.isTestFacebook = false;
        // Cleared before registration so the first test can see that initPlatformAdpters turns it
        // on.
        BiddingKit.initialized = false;
        AdUtils.initPlatformAdpters(9, "fb-app");
        idle();
    }

    /**
     * The unit ids are what the win and loss notices carry, as in "win fb-inter", rather than the
     * keys.
     */
    private static void initAll() {
        AdUtils.init("fb-inter", "FbInter_1", 109);
        AdUtils.init("fb-video", "FbVideo_1", 309);
        AdUtils.init("fb-banner", "FbBanner_1", 403);
    }

    /** Waits for the token thread and the bid answer (native calls), then returns them. */
    private static List<String> awaitNative() throws InterruptedException {
        // Polls until the first native call is logged, since idle() alone may return before the
        // other thread answers.
        AdTestRig.await(() -> !Cocos2dxNativeLog.calls().isEmpty());
        return idle();
    }

    private static void awaitNotice(String notice) throws InterruptedException {
        // The notice is written from the bid's thread, so this polls. The assertion after it fails
        // with the notice as its message if the wait ended without it.
        AdTestRig.await(() -> FacebookBidder.notices.contains(notice));
        assertTrue(notice, FacebookBidder.notices.contains(notice));
    }

    @Test
    public void interstitialBidsLoadsShowsAndCloses() throws Exception {
        assertTrue(BiddingKit.initialized);
        AdUtils.init("fb-inter", "FbInter_1", 109);
        AdUtils.bidQueryPrice("FbInter_1");
        assertEquals(l("nativeCallbackOnPriceReady(FbInter_1, 2.5)"), awaitNative());
        // The win reaches the bidder by unit id only; the price passed here does not appear in the
        // notice.
        AdUtils.bidNotifyWin("FbInter_1", 2.0f);
        awaitNotice("win fb-inter");
        AdUtils.preload("FbInter_1");
        assertEquals(loaded("FbInter_1"), idle());
        InterstitialAd.clickOnShow = true;
        AdUtils.show("FbInter_1");
        assertEquals(on("FbInter_1", "fb-inter", "OnAdShow", "OnPauseGameByAd", "OnAdClicked", "OnPauseGameByAd",
                "OnAdClosed"), idle());
        // the ad is gone after its close: a second show closes at once
        AdUtils.show("FbInter_1");
        assertEquals(on("FbInter_1", "fb-inter", "OnAdClosed"), idle());
    }

    @Test
    public void videoBidsLoadsAndRewardsOrCloses() throws Exception {
        AdUtils.init("fb-video", "FbVideo_1", 309);
        AdUtils.bidQueryPrice("FbVideo_1");
        assertEquals(l("nativeCallbackOnPriceReady(FbVideo_1, 2.5)"), awaitNative());
        AdUtils.bidNotifyLoss("FbVideo_1", 3.0f);
        awaitNotice("loss fb-video");
        AdUtils.preload("FbVideo_1");
        assertEquals(loaded("FbVideo_1"), idle());
        AdUtils.show("FbVideo_1");
        assertEquals(on("FbVideo_1", "fb-video", "OnAdShow", "OnPauseGameByAd", "OnVideoAdRewardGot"), idle());
        // left early: a plain close, and the reward of the earlier ad does not carry over
        RewardedVideoAd.completeOnShow = false;
        RewardedVideoAd.clickOnShow = true;
        // Loads again from the bid already priced, with no second query before it.
        AdUtils.preload("FbVideo_1");
        idle();
        AdUtils.show("FbVideo_1");
        assertEquals(on("FbVideo_1", "fb-video", "OnAdShow", "OnPauseGameByAd", "OnAdClicked", "OnPauseGameByAd",
                "OnAdClosed"), idle());
    }

    @Test
    public void bannerRunsThroughItsLambdaClasses() throws Exception {
        AdUtils.init("fb-banner", "FbBanner_1", 403);
        AdUtils.bidQueryPrice("FbBanner_1");
        assertEquals(l("nativeCallbackOnPriceReady(FbBanner_1, 2.5)"), awaitNative());
        AdUtils.bidNotifyWin("FbBanner_1", 2.0f);
        awaitNotice("win fb-banner");
        // A win and then a loss can both be sent for the same banner bid, and each is recorded.
        AdUtils.bidNotifyLoss("FbBanner_1", 2.0f);
        awaitNotice("loss fb-banner");
        AdUtils.preload("FbBanner_1");
        assertEquals(loaded("FbBanner_1"), idle());
        AdUtils.show("FbBanner_1");
        assertEquals(on("FbBanner_1", "fb-banner", "OnAdShow"), idle());
        ViewGroup content = act.findViewById(android.R.id.content);
        View view = ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // The view found is the AdView itself, under the same two wrapping layers the other banner
        // tests use.
        assertTrue(view instanceof AdView);
        View layout = (View) view.getParent().getParent();
        assertEquals(View.VISIBLE, layout.getVisibility());
        view.performClick();
        assertEquals(on("FbBanner_1", "fb-banner", "OnAdClicked", "OnPauseGameByAd"), idle());
        // hideBanner and showBanner switch the outer layout between GONE and VISIBLE without a new
        // load.
        AdUtils.hideBanner("FbBanner_1");
        idle();
        assertEquals(View.GONE, layout.getVisibility());
        AdUtils.showBanner("FbBanner_1");
        idle();
        assertEquals(View.VISIBLE, layout.getVisibility());
        // the next round's banner replaces the shown one, which is destroyed
        AdUtils.bidQueryPrice("FbBanner_1");
        awaitNative();
        AdUtils.preload("FbBanner_1");
        idle();
        AdUtils.show("FbBanner_1");
        idle();
        // The replaced view was destroyed, so its click no longer reaches native.
        view.performClick();
        assertEquals(l(), idle());
    }

    @Test
    public void bidAndLoadFailuresReachNative() throws Exception {
        initAll();
        // the bidding kit was never started: the bid fails
        BiddingKit.initialized = false;
        AdUtils.bidQueryPrice("FbInter_1");
        // The kit's error text is passed to native unchanged.
        assertEquals(l("nativeCallbackOnPriceError(FbInter_1, Bidding kit not initialized)"), awaitNative());
        BiddingKit.initialized = true;
        // no bid: price errors, and a preload has nothing to load
        FacebookBidder.price = null;
        for (String key : KEYS) {
            AdUtils.bidQueryPrice(key);
            assertEquals(l("nativeCallbackOnPriceError(" + key + ", No bid)"), awaitNative());
            AdUtils.preload(key);
            // Preloading with no priced bid fails at once, before any nativeOnAdStartLoading, with
            // the adapter's no-price message.
            assertEquals(l("nativeOnAdLoadError(" + key + ", false, 没有请求好的价格数据)"), idle());
        }
        // a bid whose payload the network cannot fill: no-fill load errors
        FacebookBidder.price = 120.0;
        FacebookBidder.payload = "";
        for (String key : KEYS) {
            AdUtils.bidQueryPrice(key);
            // 120.0 divided by 100 gives the 1.2 reported.
            assertEquals(l("nativeCallbackOnPriceReady(" + key + ", 1.2)"), awaitNative());
        }
        for (String key : KEYS) {
            AdUtils.preload(key);
        }
        // All three loads start before any fails, and the banner formats the error code
        // differently from the other two.
        assertEquals(l("nativeOnAdStartLoading(FbInter_1)", "nativeOnAdStartLoading(FbVideo_1)",
                "nativeOnAdStartLoading(FbBanner_1)", "nativeOnAdLoadError(FbInter_1, true, 【1001】No fill)",
                "nativeOnAdLoadError(FbVideo_1, true, 【1001】No fill)",
                "nativeOnAdLoadError(FbBanner_1, true, banner(1001)No fill)"), idle());
    }

    @Test
    public void noAppIdAndHangUpSendNothing() throws Exception {
        AdUtils.init("fb-inter", "FbInter_1", 109);
        AdUtils.bidQueryPrice("FbInter_1");
        awaitNative();
        // destructCallback right after a preload drops the load result
        AdUtils.preload("FbInter_1");
        // preload already sent nativeOnAdStartLoading; only the load result that would follow is
        // dropped.
        AdUtils.destructCallback("FbInter_1");
        assertEquals(l("nativeOnAdStartLoading(FbInter_1)"), idle());

        ((Map<?, ?>) AdTestRig.field(AdUtils.class, "mapPlatformAdapter").get(null)).clear();
        ((Map<?, ?>) AdTestRig.field(AdUtils.class, "mapAdapter").get(null)).clear();
        // units set up with no platform adapter: their queries send nothing
        initAll();
        // With both static maps emptied by reflection, initAll made units that have no platform
        // adapter to price them.
        for (String key : KEYS) {
            AdUtils.bidQueryPrice(key);
        }
        assertEquals(Collections.emptyList(), idle());
        ((Map<?, ?>) AdTestRig.field(AdUtils.class, "mapAdapter").get(null)).clear();
        // The units were cleared again, so initAll builds them anew against this empty-id
        // platform. Unlike the Bigo adapter, these queries send no price error either.
        AdUtils.initPlatformAdpters(9, "");
        initAll();
        for (String key : KEYS) {
            AdUtils.bidQueryPrice(key);
        }
        assertEquals(Collections.emptyList(), idle());
    }

    @Test
    public void encryptedCpmComesFromTheBidPayload() {
        // A payload with encrypted_cpm yields its value, and one that is not JSON yields an empty
        // string.
        assertEquals("abc", AdAdapterFacebookBid.getEncryptedCPMFromBid(bidWith("{\"encrypted_cpm\":\"abc\"}")));
        assertEquals("", AdAdapterFacebookBid.getEncryptedCPMFromBid(bidWith("not json")));
    }

    /**
     * Builds a bid straight from FacebookBidder with the given payload and hands it back through
     * the success callback.
     */
    private static BidWithNotification bidWith(String payload) {
        FacebookBidder.payload = payload;
        // A one-element array lets the anonymous callback pass the bid out.
        BidWithNotification[] out = new BidWithNotification[1];
        new FacebookBidder.Builder("fb-app", "p", FacebookAdBidFormat.INTERSTITIAL, "t").buildWithNotifier()
                .retrieveBidWithNotificationCompleted(new BidResponseCallback() {
                    @Override
                    public void handleBidResponse(BidWithNotification bid) {
                        out[0] = bid;
                    }

                    @Override
                    public void handleBidResponseFailure(String error) {
                    }
                });
        // idle() is called so the callback has run before out[0] is read. The failure callback
        // does nothing, so a failed bid returns null.
        idle();
        return out[0];
    }
}
