// Stand-in for a Fyber SDK internal (renamed DV ad response); named only.
package com.fyber.inneractive.sdk.dv;

public class f {
}
