// Stand-in for HyBid's VAST rewarded activity: its runnable body, which does nothing.
package net.pubnative.lite.sdk.rewarded.activity;

import android.app.Activity;

public class VastRewardedActivity extends Activity {
    public static void a(VastRewardedActivity activity) {
    }
}
