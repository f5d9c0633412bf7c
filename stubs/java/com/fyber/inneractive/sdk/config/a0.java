// Stand-in for a Fyber SDK internal (renamed unit config implementation): its display config.
package com.fyber.inneractive.sdk.config;

public class a0 implements b0 {
    public t c;
}
