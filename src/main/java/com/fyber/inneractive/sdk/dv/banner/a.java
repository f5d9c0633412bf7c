/*
 * Loads a Google AdMob banner into an AdView. The size comes from the unit's display type. The
 * AdView's listener relays load results to the callback object g and impressions and clicks to the
 * rendering controller h. An impression that arrives before any controller is attached is
 * remembered in j, and the controller replays it when it renders. Field k records a successful
 * load, which g() reports.
 */
package com.fyber.inneractive.sdk.dv.banner;

import com.fyber.inneractive.sdk.config.a0;
import com.fyber.inneractive.sdk.config.b0;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.config.global.s;
import com.fyber.inneractive.sdk.dv.d;
import com.fyber.inneractive.sdk.dv.f;
import com.fyber.inneractive.sdk.dv.handler.c;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.flow.o;
import com.fyber.inneractive.sdk.flow.p;
import com.fyber.inneractive.sdk.util.l;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * <p>Banner ad loaded through a Google AdMob AdView.</p>
 */
public class a extends com.fyber.inneractive.sdk.dv.a<AdView> {

    /**
     * Pending impression: set when onAdImpression fires with no controller; b.a(ViewGroup) reports
     * it through w() and clears it.
     */
    public boolean j = false;
    /**
     * Set only when a load succeeds while a callback object is attached.
     */
    public boolean k = false;

    public a(b0 unitConfig, s globalConfig, f adResponse) {
        super(unitConfig, globalConfig, adResponse);
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean g() {
        return k;
    }

    @Override
    public void a(AdRequest adRequest, d dVar) {
        // The callback is stored before loading because the listener reports the load result
        // through g.
        g = dVar;
        i = new AdView(l.a_4);
        // standard banner, or medium rectangle for MRECT units
        AdSize adSize = AdSize.BANNER;
        // An MRECT unit gets AdSize.MEDIUM_RECTANGLE (300x250); anything else, including a missing
        // config, gets AdSize.BANNER (320x50).
        if (d != null && ((a0) d).c != null && ((a0) d).c.b == UnitDisplayType.MRECT) {
            adSize = AdSize.MEDIUM_RECTANGLE;
        }
        ((AdView) i).setAdSize(adSize);
        ((AdView) i).setAdUnitId("FyberBanner");
        ((AdView) i).setAdListener(l_2);
        ((AdView) i).loadAd(adRequest);
    }

    public final AdListener l_2 = new AdListener() {

        @Override
        public void onAdImpression() {
            // When a controller is attached, the impression is reported straight away; otherwise
            // it is deferred through j.
            b controller = a.this.h;
            if (controller != null) {
                controller.w();
            } else {
                j = true;
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            InneractiveAdRequest adRequest = a.this.a_4;
            // The spot ID is null when there is no request, and the failure is still reported with
            // that null ID.
            String spotId = adRequest != null ? adRequest.getSpotId() : null;
            c.a(spotId, com.fyber.inneractive.sdk.dv.enums.a.Load, a.this.a_4, (f) a.this.b_3, loadAdError.getMessage());
            if (a.this.g != null) {
                ((com.fyber.inneractive.sdk.dv.b) a.this.g).a(loadAdError.getMessage());
            }
        }

        @Override
        public void onAdLoaded() {
            // If no callback object is attached, the load is neither recorded in k nor reported.
            if (a.this.g != null) {
                k = true;
                ((com.fyber.inneractive.sdk.dv.b) a.this.g).d();
            }
        }

        @Override
        public void onAdOpened() {
            // A click is reported only when the controller, its ad, and the ad response are all
            // present; the CLICK event also needs a unit config with display info.
            p controller = a.this.h;
            if (controller != null) {
                controller.D();
                o adImpl = controller.b_3;
                if (adImpl != null) {
                    f adResponse = (f) ((a) adImpl).b_3;
                    if (adResponse != null) {
                        controller.a(adResponse);
                        b0 unitConfig = ((a) controller.b_3).d;
                        if (unitConfig != null && ((a0) unitConfig).c != null) {
                            com.fyber.inneractive.sdk.cache.session.enums.b displayType = ((a0) unitConfig).c.b == UnitDisplayType.MRECT
                                    ? com.fyber.inneractive.sdk.cache.session.enums.b.RECTANGLE_DISPLAY
                                    : com.fyber.inneractive.sdk.cache.session.enums.b.BANNER_DISPLAY;
                            controller.a(com.fyber.inneractive.sdk.cache.session.enums.a.CLICK, displayType);
                        }
                    }
                }
            }
        }
    };
}
