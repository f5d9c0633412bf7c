// Stand-in for HyBid's VAST rewarded activity: its runnable body is counted.
package net.pubnative.lite.sdk.rewarded.activity;

import android.app.Activity;

public class VastRewardedActivity extends Activity {
    private int runs;

    public static void a(VastRewardedActivity activity) {
        activity.runs++;
    }
}
