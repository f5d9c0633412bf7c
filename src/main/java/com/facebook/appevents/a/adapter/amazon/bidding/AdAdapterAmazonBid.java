/*
 * Initialises the bidding library for one app key, then sets shared static state on f4 and adds a
 * mediation-name attribute. When f4.c() is false a new f4 is built and vr.d() runs; otherwise only
 * a changed non-null key is stored and gz.a replaced. Any exception ends in an error log.
 */
package com.facebook.appevents.a.adapter.amazon.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.f;
import com.chartboost.heliumsdk.impl.f4;
import com.chartboost.heliumsdk.impl.gu0;
import com.chartboost.heliumsdk.impl.gz;
import com.chartboost.heliumsdk.impl.n3;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.vr;
import com.chartboost.heliumsdk.impl.vy;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

public class AdAdapterAmazonBid extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int adPlatform, String appKey) {
        super.init(activity,adPlatform,appKey);
        try {
            if(!f4.c()){
                f4.b = new f4(appKey, activity);
                vr.d();
            }else if(appKey != null && !appKey.equals(f4.c)){
                f4.c = appKey;
                gz.a = new gz();
            }
            f4.b.a = new n3(activity);
            f4.f_3 = true;
            String tag_key = "mediationName";
            String tag_value = "OTHER";
            // A failure to add the attribute is reported through f.a but does not stop
            // initialisation from logging success.
            try
            {
                f4.a(tag_key, tag_value);
            }
            catch (final RuntimeException e)
            {
                gu0.k(vy.c);
                f.a(2, 1, "Fail to execute addCustomAttribute method", e);
            }
            AppUtils.log("SDK initial succeed.");
        } catch (Exception e) {
            AppUtils.logError("SDK initial fail. Please check appId");
        }
    }

}
