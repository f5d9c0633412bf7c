// Stand-in for a Fyber SDK internal (renamed DV load listener implementation): records a load success.
package com.fyber.inneractive.sdk.dv;

public class b implements d {
    public int loaded;

    public void d() {
        loaded++;
    }
}
