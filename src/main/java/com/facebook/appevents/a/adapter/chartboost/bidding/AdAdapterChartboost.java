/*
 * Sets up the Chartboost Helium platform: init runs the base platform setup with the ID list, then
 * starts HeliumSdk with that ID list as the app ID along with appKey.
 */
package com.facebook.appevents.a.adapter.chartboost.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.HeliumInitializationOptions;
import com.chartboost.heliumsdk.HeliumSdk;
import com.facebook.appevents.a.TestAdManager;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

public class AdAdapterChartboost extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int adPlatform, String idList, String appKey) {

        super.init(activity, adPlatform, idList);
        // The start result arrives in didInitialize, and nothing from it is passed back to the
        // caller of init.
        HeliumSdk.start(activity, idList, appKey, new HeliumInitializationOptions(), new HeliumSdk.HeliumSdkListener() {
            @Override
            public void didInitialize(Error error) {
                if (error != null) {
                    error.getMessage();
                }
            }
        });

       boolean isTestAdmob = TestAdManager.isTestAdmob;
    }

}
