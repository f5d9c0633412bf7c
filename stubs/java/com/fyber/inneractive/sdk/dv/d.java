// Stand-in for a Fyber SDK internal (renamed DV load listener).
package com.fyber.inneractive.sdk.dv;

public interface d {
}
