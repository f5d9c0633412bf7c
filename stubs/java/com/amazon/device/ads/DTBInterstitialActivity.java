// Stand-in for the Amazon DTB interstitial activity (the app only names it in the show intent).
package com.amazon.device.ads;

import android.app.Activity;

public class DTBInterstitialActivity extends Activity {

    // Stand-in record: the ad controller's close handler ran b() (SwitchRunnable, fragments).
    private boolean closedByController;

    public void b() {
        closedByController = true;
    }
}
