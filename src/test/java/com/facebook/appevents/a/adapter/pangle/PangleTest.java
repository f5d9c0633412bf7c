/*
 * Tests the Pangle adapters through AdUtils. The plain interstitial, rewarded video and banner
 * units only preload and show, while bidding units of the same three formats first query a price
 * and report win or loss to the ad class. setUp resets the price, notices and show knobs on
 * PAGInterstitialAd, PAGRewardedAd and PAGBannerAd, then registers the platform with an app id.
 * Each test checks the native calls idle() returns after each step. bannerView finds a banner's
 * view through the activity's content so it can be clicked or its layout checked. Later tests
 * cover a missing app id, empty slot ids, refused prices and abandoned queries.
 */
package com.facebook.appevents.a.adapter.pangle;

import static com.facebook.appevents.a.AdTestRig.idle;
import static com.facebook.appevents.a.AdTestRig.l;
import static com.facebook.appevents.a.AdTestRig.loaded;
import static com.facebook.appevents.a.AdTestRig.on;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.facebook.appevents.a.AdTestRig;
import com.facebook.appevents.a.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PangleTest {
    private Activity act;

    @Before
    public void setUp() throws Exception {
        act = AdTestRig.setUp();
        // Each format keeps its own static price, reset to 1.0 here, which is reported as "1".
        PAGInterstitialAd.price = 1.0;
        PAGRewardedAd.price = 1.0;
        PAGBannerAd.price = 1.0;
        PAGInterstitialAd.notices.clear();
        PAGRewardedAd.notices.clear();
        PAGBannerAd.notices.clear();
        PAGInterstitialAd.clickOnShow = false;
        PAGRewardedAd.clickOnShow = false;
        PAGRewardedAd.rewardOnShow = true;
        // The calls this registration reports are ignored, so each test's assertions see only its
        // own.
        AdUtils.initPlatformAdpters(12, "pangle-app");
        idle();
    }

    /** The banner view of the n-th banner unit initialised (its layout holds it). */
    private View bannerView(int n) {
        ViewGroup content = act.findViewById(android.R.id.content);
        // Content child n is the layout of the n-th banner unit, and the view sits two levels
        // under it, so view.getParent().getParent() is that layout again.
        return ((ViewGroup) ((ViewGroup) content.getChildAt(n)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        AdUtils.init("pg-inter", "PgInter_1", 111);
        AdUtils.preload("PgInter_1");
        assertEquals(loaded("PgInter_1"), idle());
        PAGInterstitialAd.clickOnShow = true;
        // A click during the show pauses the game once more before the close.
        AdUtils.show("PgInter_1");
        assertEquals(on("PgInter_1", "pg-inter", "OnAdShow", "OnPauseGameByAd", "OnAdClicked", "OnPauseGameByAd",
                "OnAdClosed"), idle());
    }

    @Test
    public void videoRewardsOrCloses() {
        AdUtils.init("pg-video", "PgVideo_1", 310);
        AdUtils.preload("PgVideo_1");
        assertEquals(loaded("PgVideo_1"), idle());
        AdUtils.show("PgVideo_1");
        assertEquals(on("PgVideo_1", "pg-video", "OnAdShow", "OnPauseGameByAd", "OnVideoAdRewardGot"), idle());
        // With no reward, the next preloaded ad ends in a plain close.
        PAGRewardedAd.rewardOnShow = false;
        AdUtils.preload("PgVideo_1");
        idle();
        AdUtils.show("PgVideo_1");
        assertEquals(on("PgVideo_1", "pg-video", "OnAdShow", "OnPauseGameByAd", "OnAdClosed"), idle());
    }

    @Test
    public void bannerLoadsShowsAndClicks() {
        AdUtils.init("pg-banner", "PgBanner_1", 407);
        AdUtils.preload("PgBanner_1");
        assertEquals(loaded("PgBanner_1"), idle());
        AdUtils.show("PgBanner_1");
        assertEquals(on("PgBanner_1", "pg-banner", "OnAdShow"), idle());
        View view = bannerView(0);
        assertEquals(View.VISIBLE, ((View) view.getParent().getParent()).getVisibility());
        // A banner click reports a click and a pause but no close.
        view.performClick();
        assertEquals(on("PgBanner_1", "pg-banner", "OnAdClicked", "OnPauseGameByAd"), idle());
        // two rounds later the first banner, no longer shown, is destroyed
        for (int i = 0; i < 2; i++) {
            AdUtils.preload("PgBanner_1");
            idle();
            AdUtils.show("PgBanner_1");
            idle();
        }
        // view was captured before the two rounds, so this clicks the first banner.
        view.performClick();
        assertEquals(l(), idle());
    }

    @Test
    public void bidInterstitialPricesWinsAndShows() {
        AdUtils.init("pg-binter", "PgBInter_1", 112);
        PAGInterstitialAd.price = 1.5;
        AdUtils.bidQueryPrice("PgBInter_1");
        assertEquals(l("nativeCallbackOnPriceReady(PgBInter_1, 1.5)"), idle());
        // The win notice names the unit id and the price passed here.
        AdUtils.bidNotifyWin("PgBInter_1", 2.0f);
        assertEquals(l("win pg-binter 2.0"), PAGInterstitialAd.notices);
        AdUtils.preload("PgBInter_1");
        assertEquals(loaded("PgBInter_1"), idle());
        AdUtils.show("PgBInter_1");
        assertEquals(on("PgBInter_1", "pg-binter", "OnAdShow", "OnPauseGameByAd", "OnAdClosed"), idle());
    }

    @Test
    public void bidVideoPricesLosesAndRewards() {
        AdUtils.init("pg-bvideo", "PgBVideo_1", 311);
        // An int price is accepted and reported without decimals, as "2".
        PAGRewardedAd.price = 2;
        AdUtils.bidQueryPrice("PgBVideo_1");
        assertEquals(l("nativeCallbackOnPriceReady(PgBVideo_1, 2)"), idle());
        AdUtils.bidNotifyLoss("PgBVideo_1", 3.0f);
        assertEquals(l("loss pg-bvideo 3.0"), PAGRewardedAd.notices);
        AdUtils.preload("PgBVideo_1");
        assertEquals(loaded("PgBVideo_1"), idle());
        PAGRewardedAd.clickOnShow = true;
        AdUtils.show("PgBVideo_1");
        // The click comes before the reward, and no close follows the reward.
        assertEquals(on("PgBVideo_1", "pg-bvideo", "OnAdShow", "OnPauseGameByAd", "OnAdClicked",
                "OnPauseGameByAd", "OnVideoAdRewardGot"), idle());
    }

    @Test
    public void bidBannerPricesWinsAndShows() {
        AdUtils.init("pg-bbanner", "PgBBanner_1", 408);
        // A float of 0.75 comes back as 0.75.
        PAGBannerAd.price = 0.75f;
        AdUtils.bidQueryPrice("PgBBanner_1");
        assertEquals(l("nativeCallbackOnPriceReady(PgBBanner_1, 0.75)"), idle());
        AdUtils.bidNotifyWin("PgBBanner_1", 1.0f);
        assertEquals(l("win pg-bbanner 1.0"), PAGBannerAd.notices);
        AdUtils.preload("PgBBanner_1");
        assertEquals(loaded("PgBBanner_1"), idle());
        AdUtils.show("PgBBanner_1");
        assertEquals(on("PgBBanner_1", "pg-bbanner", "OnAdShow"), idle());
        assertEquals(View.VISIBLE, ((View) bannerView(0).getParent().getParent()).getVisibility());
        // two rounds later the first banner, no longer shown, is destroyed
        View view = bannerView(0);
        for (int i = 0; i < 2; i++) {
            AdUtils.bidQueryPrice("PgBBanner_1");
            idle();
            // Here show follows preload in the same batch, before idle() runs.
            AdUtils.preload("PgBBanner_1");
            AdUtils.show("PgBBanner_1");
            idle();
        }
        view.performClick();
        assertEquals(l(), idle());
    }

    @Test
    public void withoutAppIdNothingLoads() throws Exception {
        ((Map<?, ?>) AdTestRig.field(AdUtils.class, "mapPlatformAdapter").get(null)).clear();
        // The setUp adapters were emptied from the static map by reflection, so this empty-id
        // registration is the one the units see.
        AdUtils.initPlatformAdpters(12, "");
        String[][] units = {{"PgInter_1", "111"}, {"PgVideo_1", "310"}, {"PgBanner_1", "407"},
                {"PgBInter_1", "112"}, {"PgBVideo_1", "311"}, {"PgBBanner_1", "408"}};
        for (String[] u : units) {
            // Each unit gets an id built from its key and the number paired with it in the table.
            AdUtils.init("id-" + u[0], u[0], Integer.parseInt(u[1]));
        }
        idle();
        // the plain interstitial and video stay silent; the banner reports its load error
        AdUtils.preload("PgInter_1");
        AdUtils.preload("PgVideo_1");
        AdUtils.preload("PgBanner_1");
        // The interstitial and video preloads send not even nativeOnAdStartLoading.
        assertEquals(l("nativeOnAdLoadError(PgBanner_1, false, Pangle SDK isn't initiated)"), idle());
        AdUtils.bidQueryPrice("PgBInter_1");
        AdUtils.bidQueryPrice("PgBVideo_1");
        AdUtils.bidQueryPrice("PgBBanner_1");
        // Every bidding format refuses its query with the same SDK message.
        assertEquals(l("nativeCallbackOnPriceError(PgBInter_1, Pangle SDK isn't initiated)",
                "nativeCallbackOnPriceError(PgBVideo_1, Pangle SDK isn't initiated)",
                "nativeCallbackOnPriceError(PgBBanner_1, Pangle SDK isn't initiated)"), idle());
    }

    @Test
    public void loadFailuresAndUnusablePrices() {
        // Units with an empty id: the loads start and then fail, while the bid query fails without
        // any start call.
        AdUtils.init("", "PgInter_1", 111);
        AdUtils.init("", "PgBanner_1", 407);
        AdUtils.init("", "PgBInter_2", 112);
        AdUtils.preload("PgInter_1");
        AdUtils.preload("PgBanner_1");
        AdUtils.bidQueryPrice("PgBInter_2");
        // The errors follow the start calls, and the banner's error wraps the message with an
        // error code.
        assertEquals(l("nativeOnAdStartLoading(PgInter_1)", "nativeOnAdStartLoading(PgBanner_1)",
                "nativeOnAdLoadError(PgInter_1, false, slot id is empty)",
                "nativeOnAdLoadError(PgBanner_1, false, errorCode: 40006 errorMsg:slot id is empty)",
                "nativeCallbackOnPriceError(PgBInter_2, slot id is empty)"), idle());

        // a negative, missing or unreadable (Long) price is refused and the ad is told it lost
        AdUtils.init("pg-binter", "PgBInter_1", 112);
        // A Double -1.0, a null and a Long 3 are each refused, while the Integer 0 below and 2 in
        // the video test are accepted.
        for (Object price : new Object[] {-1.0, null, 3L}) {
            PAGInterstitialAd.price = price;
            AdUtils.bidQueryPrice("PgBInter_1");
            assertEquals(l("nativeCallbackOnPriceError(PgBInter_1, price is 0.)"), idle());
        }
        // Each refusal sends a loss of 0.0 to the ad whatever the price was, unlike the Bigo
        // adapter, which records the raw -1.0.
        assertEquals(Collections.nCopies(3, "loss pg-binter 0.0"), PAGInterstitialAd.notices);
        // a price of 0 is accepted
        PAGInterstitialAd.price = 0;
        AdUtils.bidQueryPrice("PgBInter_1");
        assertEquals(l("nativeCallbackOnPriceReady(PgBInter_1, 0)"), idle());
    }

    @Test
    public void queryInFlightAndHangUp() {
        // Bidding units of all three formats are set up, and the loop runs the same sequence on
        // each.
        AdUtils.init("pg-binter", "PgBInter_1", 112);
        AdUtils.init("pg-bvideo", "PgBVideo_1", 311);
        AdUtils.init("pg-bbanner", "PgBBanner_1", 408);
        for (String key : new String[] {"PgBInter_1", "PgBVideo_1", "PgBBanner_1"}) {
            // a second query while one is in flight gets no answer of its own
            AdUtils.bidQueryPrice(key);
            AdUtils.bidQueryPrice(key);
            // Two queries in flight produce one answer.
            assertEquals(l("nativeCallbackOnPriceReady(" + key + ", 1)"), idle());
            // after destructCallback the pending answer is dropped, and a new query may start
            AdUtils.bidQueryPrice(key);
            AdUtils.destructCallback(key);
            assertEquals(Collections.emptyList(), idle());
            AdUtils.bidQueryPrice(key);
            assertEquals(l("nativeCallbackOnPriceReady(" + key + ", 1)"), idle());
            // a new query started before the abandoned one answers gets its own answer only
            AdUtils.bidQueryPrice(key);
            AdUtils.destructCallback(key);
            AdUtils.bidQueryPrice(key);
            assertEquals(l("nativeCallbackOnPriceReady(" + key + ", 1)"), idle());
        }
    }
}
