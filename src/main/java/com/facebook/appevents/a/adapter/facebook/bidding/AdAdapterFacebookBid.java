/*
 * Sets up the Facebook bidding platform: init runs the base setup, initialises the Bidding Kit
 * with the activity and logs the platform number and app ID. getEncryptedCPMFromBid pulls the
 * encrypted CPM out of a bid's JSON payload.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.facebook.biddingkit.gen.BidWithNotification;

import org.json.JSONException;
import org.json.JSONObject;

public class AdAdapterFacebookBid extends AdPlatformAdapter {

    @Override
    public void init(Activity context, int adPlatform, String appID) {
        super.init(context, adPlatform, appID);
        BiddingKit.init(context);
        AppUtils.log("bid-int_adPlatform:" + adPlatform + ",idList:" + appID);
    }

    /**
     * Returns the payload's "encrypted_cpm" string. If the payload is not JSON or lacks that key,
     * getString or the parser throws JSONException, which is printed, and "" is returned.
     */
    public static String getEncryptedCPMFromBid(BidWithNotification bidWithNotification) {
        String encryptedCPM = "";
        String payload = bidWithNotification.getPayload();

        try {
            JSONObject jsonObject = new JSONObject(payload);
            encryptedCPM = jsonObject.getString("encrypted_cpm");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return encryptedCPM;
    }

}
