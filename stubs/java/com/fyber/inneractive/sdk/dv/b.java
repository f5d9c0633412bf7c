// Stand-in for a Fyber SDK internal (renamed DV load listener implementation): records a load success or failure.
package com.fyber.inneractive.sdk.dv;

public class b implements d {
    public int loaded;
    public String failed;

    public void d() {
        loaded++;
    }

    public void a(String message) {
        failed = message;
    }
}
