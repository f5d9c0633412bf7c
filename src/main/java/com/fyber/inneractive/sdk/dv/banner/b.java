/*
 * Controller that shows an AdMob banner ad in a host ViewGroup. Rendering adds the AdView to the
 * container and attaches this controller to the ad, so later impressions reach w() directly.
 * Rendering also replays an impression the ad recorded earlier. Width and height come from the
 * AdView's size converted through l.b, and are 0 while no sized view exists. Destroying releases
 * the AdView and the ad, then empties the container.
 */
package com.fyber.inneractive.sdk.dv.banner;

import android.view.View;
import android.view.ViewGroup;

import com.fyber.inneractive.sdk.config.a0;
import com.fyber.inneractive.sdk.config.b0;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.dv.f;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.flow.o;
import com.fyber.inneractive.sdk.flow.p;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.l;
import com.google.android.gms.ads.AdView;

public class b extends p<a, InneractiveAdViewEventsListener> implements com.fyber.inneractive.sdk.interfaces.b {

    /**
     * Host container: set by a(ViewGroup) and cleared by u() and destroy().
     */
    public ViewGroup l_2;

    @Override
    public View y() {
        return l_2;
    }

    public int p() {
        if (b_3 == null || ((a) b_3).i == null || ((AdView) ((a) b_3).i).getAdSize() == null) {
            return 0;
        }
        // The AdSize height is passed through l.b; the checks above return 0 when there is no ad,
        // no view or no size yet.
        return l.b(((AdView) ((a) b_3).i).getAdSize().getHeight());
    }

    public int f() {
        if (b_3 == null || ((a) b_3).i == null || ((AdView) ((a) b_3).i).getAdSize() == null) {
            return 0;
        }
        return l.b(((AdView) ((a) b_3).i).getAdSize().getWidth());
    }

    public void n() {
    }

    public void r() {
    }

    @Override
    public void a(int adVisibility) {

    }

    @Override
    public boolean a(View view) {
        // Matches only the container itself, not the AdView inside it.
        return l_2 != null && l_2.equals(view);
    }

    public void a() {
    }

    public void a(ViewGroup viewGroup) {
        // The spot must be set first; otherwise an error is logged and nothing is rendered. A null
        // container or a missing ad or view also renders nothing.
        if (a_4 == null) {
            IAlog.e("%sYou must set the spot to render before calling renderAd", new Object[]{IAlog.a(this)});
        } else if (viewGroup != null && b_3 != null && ((a) b_3).i != null) {
            ((a) b_3).h = this;
            if (((a) b_3).j) {
                w();
                ((a) b_3).j = false;
            }
            l_2 = viewGroup;
            l_2.addView((View) ((a) b_3).i);
        }
    }

    public void u() {
        ViewGroup viewGroup = l_2;
        if (viewGroup != null) {
            // Removes every child of the container, not only the AdView.
            viewGroup.removeAllViews();
            l_2 = null;
        }
    }

    public void destroy() {
        // The AdView is destroyed before the ad is released, and both happen before the container
        // is emptied and the parent teardown runs.
        if (b_3 != null) {
            if (((a) b_3).i != null) {
                ((AdView) ((a) b_3).i).destroy();
            }
            b_3.a();
        }
        ViewGroup viewGroup = l_2;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            l_2 = null;
        }
        super.destroy();
    }

    public void w() {
        // Reached from onAdImpression or from the replay in a(ViewGroup). The IMPRESSION event
        // below needs both an ad response and a unit config with display info.
        E();
        if (b_3 != null) {
            f adResponse = (f) ((a) b_3).b_3;
            if (adResponse != null) {
                b((f) adResponse);
                b0 unitConfig = ((a) b_3).d;
                if (unitConfig != null && ((a0) unitConfig).c != null) {
                    com.fyber.inneractive.sdk.cache.session.enums.b displayType = ((a0) unitConfig).c.b == UnitDisplayType.MRECT
                            ? com.fyber.inneractive.sdk.cache.session.enums.b.RECTANGLE_DISPLAY
                            : com.fyber.inneractive.sdk.cache.session.enums.b.BANNER_DISPLAY;
                    a(com.fyber.inneractive.sdk.cache.session.enums.a.IMPRESSION, displayType);
                }
            }
        }
    }

    @Override
    public boolean a(o adImpl) {
        // Accepts any dv ad implementation, not only the banner class a.
        return adImpl instanceof com.fyber.inneractive.sdk.dv.a;
    }
}
