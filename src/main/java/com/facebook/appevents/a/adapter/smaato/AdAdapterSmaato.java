/*
 * Starts the Smaato SDK with error-only logging and HTTPS-only traffic, passing idList as the
 * publisher ID. Before that, it writes IABTCF_gdprApplies = 0 to the default shared preferences.
 */
package com.facebook.appevents.a.adapter.smaato;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.log.LogLevel;

public class AdAdapterSmaato extends AdPlatformAdapter {
    /**
     * Static and set only from the first non-null activity, so later init calls reuse that
     * Application.
     */
    public static Application s_application;

    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sp.edit();

        // Smaato reads the IAB TCF key; GDPR is always marked as not applying
        editor.putInt("IABTCF_gdprApplies", 0);
        // commit writes synchronously, so the value is stored before SmaatoSdk.init runs.
        editor.commit();

        final Config smaatoConfig = Config.builder()
                .setLogLevel(LogLevel.ERROR)
                .setHttpsOnly(true)
                .build();
        if (s_application == null && activity != null)
            s_application = activity.getApplication();
        SmaatoSdk.init(s_application, smaatoConfig, idList);
    }
}
