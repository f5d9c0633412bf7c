// Stand-in for the Facebook bidding kit entry point: init only marks the kit started.
package com.facebook.biddingkit.bridge;

import android.content.Context;

public class BiddingKit {
    public static boolean initialized = false;

    public static void init(Context context) {
        initialized = true;
    }
}
