/*
 * Starts the Bigo SDK for this platform after the base init, passing appId and an empty init
 * listener. Any exception from setup is caught and dropped, so init does not throw from this step.
 */
package com.facebook.appevents.a.adapter.bigo.bidding;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

public class AdAdapterBigoBid extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int platformID, String appId) {

        super.init(activity, platformID, appId);

        try {
            BigoAdSdk.InitListener listener = new BigoAdSdk.InitListener() {
                @Override
                public void onInitialized() {
                }
            };

            // appId is used as the Bigo app id; logging stays off.
            AdConfig adConfig = new AdConfig
                    .Builder()
                    .setAppId(appId) //填写申请到的媒体id
                    .setDebug(false)   //开启SDK日志。测试阶段设true，上线前设false
                    .build();
            BigoAdSdk.initialize(activity, adConfig, listener);
        } catch (Exception e){

        }
    }
}
