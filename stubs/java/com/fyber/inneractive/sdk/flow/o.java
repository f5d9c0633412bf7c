// Stand-in for a Fyber SDK internal (renamed ad content base): request, response and unit config.
package com.fyber.inneractive.sdk.flow;

import com.fyber.inneractive.sdk.config.b0;
import com.fyber.inneractive.sdk.config.global.s;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;

public abstract class o {
    public InneractiveAdRequest a_4;
    public Object b_3;
    public b0 d;

    public o(b0 unitConfig, s globalConfig) {
        d = unitConfig;
    }

    // Releases the content.
    public void a() {
    }

    public abstract boolean e();

    public abstract boolean g();
}
