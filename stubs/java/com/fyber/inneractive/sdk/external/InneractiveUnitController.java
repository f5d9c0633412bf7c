// Stand-in for the Fyber unit controller base (a controller knows the spot it was added to).
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveUnitController {
    public static class AdDisplayError extends Exception {
    }

    InneractiveAdSpot spot;
}
