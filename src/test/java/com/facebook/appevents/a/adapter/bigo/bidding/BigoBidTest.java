/*
 * Drives the Bigo bidding adapter through AdUtils on a Robolectric activity. Each test checks the
 * native calls every step reports, and the win and loss notices the bid records. setUp resets the
 * static knobs on AdBid, InterstitialAd and RewardVideoAd and registers the platform with an app
 * id, so each test starts from the same price and show behaviour. Tests follow the order the
 * adapters expect: init a unit, query its price, report win or loss, preload, then show. The last
 * three tests cover a missing app id, refused prices and a query abandoned through
 * destructCallback.
 */
package com.facebook.appevents.a.adapter.bigo.bidding;

import static com.facebook.appevents.a.AdTestRig.idle;
import static com.facebook.appevents.a.AdTestRig.l;
import static com.facebook.appevents.a.AdTestRig.loaded;
import static com.facebook.appevents.a.AdTestRig.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.a.AdTestRig;
import com.facebook.appevents.a.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardVideoAd;

@RunWith(RobolectricTestRunner.class)
public class BigoBidTest {
    /**
     * One unit per format, in the order initAll sets them up and priceErrors builds its expected
     * list, so the expected errors line up with the order the queries are sent in.
     */
    private static final String[] KEYS = {"BgInter_1", "BgVideo_1", "BgBanner_1"};

    private Activity act;

    @Before
    public void setUp() throws Exception {
        // AdTestRig.setUp supplies the activity whose content view later holds the banner layout.
        act = AdTestRig.setUp();
        // These knobs are static and outlive a test, so each is reset here. A price of 1.0 is
        // reported as "1", as the in-flight test expects.
        AdBid.price = 1.0;
        AdBid.notices.clear();
        InterstitialAd.clickOnShow = false;
        InterstitialAd.errorOnShow = false;
        RewardVideoAd.clickOnShow = false;
        RewardVideoAd.rewardOnShow = true;
        // Registering with a non-empty app id brings the SDK up, which the interstitial test
        // asserts. The calls idle() returns here are ignored, so later assertions see only what
        // each test causes.
        AdUtils.initPlatformAdpters(18, "bigo-app");
        idle();
    }

    private static void initAll() {
        AdUtils.init("bigo-inter", "BgInter_1", 118);
        AdUtils.init("bigo-video", "BgVideo_1", 318);
        AdUtils.init("bigo-banner", "BgBanner_1", 418);
    }

    @Test
    public void interstitialPricesWinsAndShows() {
        assertTrue(BigoAdSdk.isInitialized());
        AdUtils.init("bigo-inter", "BgInter_1", 118);
        AdBid.price = 1.25;
        // The price set on AdBid comes back unchanged: 1.25 in gives 1.25 at
        // nativeCallbackOnPriceReady.
        AdUtils.bidQueryPrice("BgInter_1");
        assertEquals(l("nativeCallbackOnPriceReady(BgInter_1, 1.25)"), idle());
        // The win notice records the price passed here, 2.0, not the bid's own 1.25.
        AdUtils.bidNotifyWin("BgInter_1", 2.0f);
        assertEquals(l("win BgInter_1 2.0"), AdBid.notices);
        AdUtils.preload("BgInter_1");
        assertEquals(loaded("BgInter_1"), idle());
        InterstitialAd.clickOnShow = true;
        // With clickOnShow set, the click pauses the game a second time before the close.
        AdUtils.show("BgInter_1");
        assertEquals(on("BgInter_1", "bigo-inter", "OnAdShow", "OnPauseGameByAd", "OnAdClicked",
                "OnPauseGameByAd", "OnAdClosed"), idle());
        // a show that fails still closes
        InterstitialAd.errorOnShow = true;
        AdUtils.show("BgInter_1");
        assertEquals(on("BgInter_1", "bigo-inter", "OnAdClosed"), idle());
    }

    @Test
    public void videoPricesLosesAndRewardsOrCloses() {
        AdUtils.init("bigo-video", "BgVideo_1", 318);
        AdUtils.bidQueryPrice("BgVideo_1");
        assertEquals(l("nativeCallbackOnPriceReady(BgVideo_1, 1)"), idle());
        // The loss notice carries the competing price 3.0.
        AdUtils.bidNotifyLoss("BgVideo_1", 3.0f);
        assertEquals(l("loss BgVideo_1 3.0"), AdBid.notices);
        AdUtils.preload("BgVideo_1");
        assertEquals(loaded("BgVideo_1"), idle());
        AdUtils.show("BgVideo_1");
        // With rewardOnShow set, the video ends on the reward, and no OnAdClosed follows it.
        assertEquals(on("BgVideo_1", "bigo-video", "OnAdShow", "OnPauseGameByAd", "OnVideoAdRewardGot"), idle());
        // the reward flag is reset by the next price query; left early, the video only closes
        RewardVideoAd.rewardOnShow = false;
        AdUtils.bidQueryPrice("BgVideo_1");
        idle();
        AdUtils.show("BgVideo_1");
        assertEquals(on("BgVideo_1", "bigo-video", "OnAdShow", "OnPauseGameByAd", "OnAdClosed"), idle());
    }

    @Test
    public void bannerPricesWinsShowsAndClicks() {
        AdUtils.init("bigo-banner", "BgBanner_1", 418);
        AdBid.price = 0.5;
        AdUtils.bidQueryPrice("BgBanner_1");
        assertEquals(l("nativeCallbackOnPriceReady(BgBanner_1, 0.5)"), idle());
        AdUtils.bidNotifyWin("BgBanner_1", 1.0f);
        assertEquals(l("win BgBanner_1 1.0"), AdBid.notices);
        AdUtils.preload("BgBanner_1");
        assertEquals(loaded("BgBanner_1"), idle());
        AdUtils.show("BgBanner_1");
        assertEquals(on("BgBanner_1", "bigo-banner", "OnAdShow"), idle());
        ViewGroup content = act.findViewById(android.R.id.content);
        // The banner view sits two levels under the first content child. Its grandparent is the
        // layout whose visibility shows whether the banner is on screen.
        View view = ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, ((View) view.getParent().getParent()).getVisibility());
        // A banner click reports a click and a pause but no close, since the banner stays up.
        view.performClick();
        assertEquals(on("BgBanner_1", "bigo-banner", "OnAdClicked", "OnPauseGameByAd"), idle());
        // the next query after a swap destroys the banner swapped out: its clicks go unreported
        AdUtils.bidQueryPrice("BgBanner_1");
        idle();
        AdUtils.show("BgBanner_1");
        idle();
        AdUtils.bidQueryPrice("BgBanner_1");
        idle();
        view.performClick();
        // An empty list means the old view's click no longer reaches native.
        assertEquals(l(), idle());
    }

    @Test
    public void withoutAppIdQueriesFailAndShowsClose() throws Exception {
        ((Map<?, ?>) AdTestRig.field(AdUtils.class, "mapPlatformAdapter").get(null)).clear();
        // The platform adapters from setUp were emptied from the static map by reflection, so this
        // empty-id registration is the one the units see.
        AdUtils.initPlatformAdpters(18, "");
        initAll();
        for (String key : KEYS) {
            AdUtils.bidQueryPrice(key);
        }
        // Each of the three units answers with the same error, in KEYS order.
        assertEquals(priceErrors("query price fail : sdk not initialized"), idle());
        // nothing to show: interstitial and video close, the banner stays silent
        for (String key : KEYS) {
            AdUtils.show(key);
        }
        assertEquals(l("nativeOnAdClosed(BgInter_1, bigo-inter)", "nativeOnAdClosed(BgVideo_1, bigo-video)"),
                idle());
    }

    @Test
    public void negativeOrMissingPriceIsRefused() {
        initAll();
        // -1.0 is refused with the message "price is 0.", while the notices keep the raw -1.0.
        AdBid.price = -1.0;
        for (String key : KEYS) {
            AdUtils.bidQueryPrice(key);
        }
        assertEquals(priceErrors("price is 0."), idle());
        // interstitial and video tell their bid it lost; the banner does not
        assertEquals(l("loss BgInter_1 -1.0", "loss BgVideo_1 -1.0"), AdBid.notices);
        // A null price gives the same error but adds no loss notice, so the count stays at 2.
        AdBid.price = null;
        for (String key : KEYS) {
            AdUtils.bidQueryPrice(key);
        }
        assertEquals(priceErrors("price is 0."), idle());
        assertEquals(2, AdBid.notices.size());
        // Zero is not refused: 0.0 passes and is reported as "0".
        AdBid.price = 0.0;
        AdUtils.bidQueryPrice("BgInter_1");
        assertEquals(l("nativeCallbackOnPriceReady(BgInter_1, 0)"), idle());
    }

    /**
     * Builds the expected native calls for one error sent by every unit, in KEYS order.
     */
    private static List<String> priceErrors(String error) {
        String[] out = new String[KEYS.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = "nativeCallbackOnPriceError(" + KEYS[i] + ", " + error + ")";
        }
        return Arrays.asList(out);
    }

    @Test
    public void queryInFlightAndHangUp() {
        initAll();
        for (String key : KEYS) {
            AdUtils.bidQueryPrice(key);
            // Queried twice before idle(), the unit still answers only once.
            AdUtils.bidQueryPrice(key);
            assertEquals(l("nativeCallbackOnPriceReady(" + key + ", 1)"), idle());
            AdUtils.bidQueryPrice(key);
            // destructCallback while the query is pending keeps its answer from native; the next
            // query answers normally.
            AdUtils.destructCallback(key);
            assertEquals(Collections.emptyList(), idle());
            AdUtils.bidQueryPrice(key);
            assertEquals(l("nativeCallbackOnPriceReady(" + key + ", 1)"), idle());
        }
    }
}
