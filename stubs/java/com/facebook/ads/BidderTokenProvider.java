// Stand-in for the Facebook Audience Network bidder token source; callable from any thread.
package com.facebook.ads;

import android.content.Context;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        // Always this fixed token; Audience Network generates a token for the device.
        return "bidder-token";
    }
}
