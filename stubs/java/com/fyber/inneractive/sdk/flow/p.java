// Stand-in for a Fyber SDK internal (renamed unit controller base): clicks and impressions go to the
// events listener; response reports and session events are kept.
package com.fyber.inneractive.sdk.flow;

import android.view.View;

import com.fyber.inneractive.sdk.dv.f;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;

import java.util.ArrayList;
import java.util.List;

public abstract class p<A extends o, L> {
    public A b_3;
    public InneractiveAdSpot a_4;
    public L c;
    public boolean destroyed;
    public final List<String> events = new ArrayList<>();

    // Click.
    public void D() {
        if (c instanceof InneractiveAdViewEventsListener) {
            ((InneractiveAdViewEventsListener) c).onAdClicked(a_4);
        }
    }

    // Impression.
    public void E() {
        if (c instanceof InneractiveAdViewEventsListener) {
            ((InneractiveAdViewEventsListener) c).onAdImpression(a_4);
        }
    }

    public void a(f response) {
        events.add("click reported");
    }

    public void b(f response) {
        events.add("impression reported");
    }

    public void a(com.fyber.inneractive.sdk.cache.session.enums.a event, com.fyber.inneractive.sdk.cache.session.enums.b display) {
        events.add(event + " " + display);
    }

    public void destroy() {
        destroyed = true;
    }

    public abstract View y();

    public abstract void a(int visibility);

    public abstract boolean a(View view);

    public abstract boolean a(o content);
}
