// Stand-in for a Fyber SDK internal (renamed DV ad content): the response, load listener, controller and ad object.
package com.fyber.inneractive.sdk.dv;

import com.fyber.inneractive.sdk.config.b0;
import com.fyber.inneractive.sdk.config.global.s;
import com.fyber.inneractive.sdk.flow.o;
import com.google.android.gms.ads.AdRequest;

public abstract class a<T> extends o {
    public d g;
    public com.fyber.inneractive.sdk.dv.banner.b h;
    public Object i;

    public a(b0 unitConfig, s globalConfig, f response) {
        super(unitConfig, globalConfig);
        b_3 = response;
    }

    public abstract void a(AdRequest request, d listener);

    @Override
    public void a() {
        g = null;
        i = null;
    }
}
