/*
 * Drives a banner through load, render, impression, click and destroy with the Google Mobile Ads
 * classes under Robolectric. It checks the ad size picked for each UnitDisplayType, the unit id,
 * the listener callbacks and the event strings the controller records. setUp gives l.a_4 the
 * application and clears the MobileAds and report statics, so a load error or report from one test
 * cannot leak into the other; tearDown resets MobileAds again. Only the display type differs
 * between the two tests' content.
 */
package com.fyber.inneractive.sdk.dv.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.fyber.inneractive.sdk.config.a0;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.config.global.s;
import com.fyber.inneractive.sdk.config.t;
import com.fyber.inneractive.sdk.dv.f;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.util.l;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerFragmentsTest {
    /**
     * Names of the listener callbacks in the order they fired, compared at the end of the MRECT
     * test.
     */
    private final List<String> listened = new ArrayList<>();

    @Before
    public void setUp() {
        l.a_4 = RuntimeEnvironment.getApplication();
        MobileAds.reset();
        com.fyber.inneractive.sdk.dv.handler.c.reports.clear();
    }

    @After
    public void tearDown() {
        MobileAds.reset();
    }

    /**
     * The display type is the only setting varied. The request id "spot" reappears at the start of
     * the report string checked at 325.
     */
    private static a content(UnitDisplayType type) {
        a0 config = new a0();
        config.c = new t();
        config.c.b = type;
        a content = new a(config, new s(), new f());
        content.a_4 = new InneractiveAdRequest("spot");
        return content;
    }

    /**
     * Only impression and click record anything; every other callback is a no-op.
     */
    private InneractiveAdViewEventsListener listener() {
        return new InneractiveAdViewEventsListener() {
            public void onAdImpression(InneractiveAdSpot spot) { listened.add("impression"); }
            public void onAdClicked(InneractiveAdSpot spot) { listened.add("clicked"); }
            public void onAdWillOpenExternalApp(InneractiveAdSpot spot) {}
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot) {}
            public void onAdEnteredErrorState(InneractiveAdSpot spot, InneractiveUnitController.AdDisplayError error) {}
            public void onAdExpanded(InneractiveAdSpot spot) {}
            public void onAdResized(InneractiveAdSpot spot) {}
            public void onAdCollapsed(InneractiveAdSpot spot) {}
        };
    }

    @Test
    public void mrectBannerLoadsRendersAndReplaysAnEarlyImpression() {
        a content = content(UnitDisplayType.MRECT);
        com.fyber.inneractive.sdk.dv.b loadListener = new com.fyber.inneractive.sdk.dv.b();
        // The view exists as soon as this returns, but the load result reaches the listener only
        // after the main looper is idled.
        content.a(new AdRequest.Builder().build(), loadListener);
        AdView view = (AdView) content.i;
        assertSame(AdSize.MEDIUM_RECTANGLE, view.getAdSize());
        assertEquals("FyberBanner", view.getAdUnitId());
        ShadowLooper.idleMainLooper();
        assertEquals(1, loadListener.loaded);
        assertTrue(content.g());

        // An impression before a controller is attached is kept and reported once on render.
        content.l_2.onAdImpression();
        // The early impression is held in this flag until a render can report it.
        assertTrue(content.j);
        b controller = new b();
        controller.b_3 = content;
        controller.c = listener();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // With no spot assigned yet, this render adds nothing to the container.
        controller.a(container);
        assertEquals(0, container.getChildCount());
        controller.a_4 = new InneractiveAdSpot();
        controller.a(container);
        assertSame(controller, content.h);
        // Rendering cleared the flag and reported the held impression once; the events at 306 show
        // a single "impression reported".
        assertFalse(content.j);
        assertSame(view, container.getChildAt(0));
        // 300 by 250 are the width and height of MEDIUM_RECTANGLE.
        assertEquals(300, controller.f());
        assertEquals(250, controller.p());

        // An opened ad is reported as a click, both to the listener and in the recorded events.
        content.l_2.onAdOpened();
        assertEquals(Arrays.asList("impression", "clicked"), listened);
        assertEquals(Arrays.asList("impression reported", "IMPRESSION RECTANGLE_DISPLAY", "click reported", "CLICK RECTANGLE_DISPLAY"), controller.events);

        // Destroying releases the view, clears the content's reference and removes it from the
        // container, after which the width reads 0.
        controller.destroy();
        assertTrue(view.destroyed);
        assertNull(content.i);
        assertEquals(0, container.getChildCount());
        assertEquals(0, controller.f());
    }

    @Test
    public void otherUnitsGetTheStandardBannerAndLoadErrorsAreReported() {
        a content = content(UnitDisplayType.BANNER);
        // Set before loading so the load fails with NO_FILL. Its message "No fill." goes to the
        // listener and is appended to the request id in the report.
        MobileAds.loadErrorCode = AdRequest.ERROR_CODE_NO_FILL;
        com.fyber.inneractive.sdk.dv.b loadListener = new com.fyber.inneractive.sdk.dv.b();
        content.a(new AdRequest.Builder().build(), loadListener);
        assertSame(AdSize.BANNER, ((AdView) content.i).getAdSize());
        ShadowLooper.idleMainLooper();
        assertFalse(content.g());
        assertEquals("No fill.", loadListener.failed);
        assertEquals(Arrays.asList("spot Load No fill."), com.fyber.inneractive.sdk.dv.handler.c.reports);

        b controller = new b();
        controller.b_3 = content;
        // Impressions still carry the display-type label, BANNER_DISPLAY here, even after a failed
        // load.
        controller.w();
        assertEquals(Arrays.asList("impression reported", "IMPRESSION BANNER_DISPLAY"), controller.events);
    }
}
