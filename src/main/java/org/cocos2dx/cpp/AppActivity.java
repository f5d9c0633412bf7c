/*
 * Launcher activity that starts the app's services in a fixed order in onCreate and then forwards
 * each lifecycle step and the back press to AdUtils. The crash reporter is set up before the
 * platform, consent, ads and analytics code, so faults in those steps are reported. The consent
 * activity is assigned before the consent information is built from it, and the random install id
 * exists before AdSourceUtils starts. Static holders such as FacebookEvents, Analytics and
 * RemoteConfig get their values here, so code that reads them earlier sees null or false.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.chartboost.heliumsdk.impl.FacebookEvents;
import com.chartboost.heliumsdk.impl.RemoteConfig;
import com.chartboost.heliumsdk.impl.ConsentState;
import com.chartboost.heliumsdk.impl.Analytics;
import com.chartboost.heliumsdk.impl.s40;
import com.chartboost.heliumsdk.impl.InstallInfo;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.b.AdSourceUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxActivity;

import common.platform;

/** The launcher activity: sets the app's parts going, then forwards lifecycle and back press to AdUtils. */
public class AppActivity extends Cocos2dxActivity {
    private static final String BUGLY_APP_ID = "bugly-app-id";
    /**
     * Must match the request code platform uses when it asks for the storage permission;
     * onRequestPermissionsResult compares against it.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // before anything starts WebView or MobileAds
        GoogleWebViewCrashHandler.checkStatus(this);

        // The crash callback goes into the strategy before initCrashReport, so the handler is in
        // place from the first report on.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setCrashHandleCallback(new BuglyCrashHandler(this));
        // The false argument turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false, strategy);

        platform.init(this);

        // getInformation builds the consent information from this activity, so the field must be
        // set first; the eager call then creates it before any consent callback can ask for it.
        ConsentState.activity = this;
        ConsentState.getInformation();

        AdUtils.setActivity(this);

        // "RandomUUID" must exist before the ad-id fallbacks read it
        InstallInfo.getRandomUuid();
        AdSourceUtils.init(this);
        AdSourceUtils.callFacebookApi_java();

        // The logger is set before standardEvents is switched on, so no event finds the switch on
        // while the logger is still null.
        FacebookEvents.logger = AppEventsLogger.newLogger(this);
        FacebookEvents.standardEvents = true;

        // The instance is assigned before enabled becomes true, so logAdRevenue never sees the
        // switch on with a null instance.
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Analytics.enabled = true;

        // RemoteConfig.instance stays null until this line, and code that reads it earlier must
        // handle null.
        RemoteConfig.instance = new s40(getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle forward runs after the superclass step, so the engine's own handling
        // happens first.
        AdUtils.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdUtils.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdUtils.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdUtils.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // AdUtils returns true when it used the back press itself; only otherwise does the
        // activity take its default action.
        if (!AdUtils.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is set to 1 whatever grantResults hold, so a denial also stops further
        // requests.
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            // platform asks for the storage permission only while this flag is 0
            platform.setIntForKey(platform.SP_KEY_UserPermission_WriteExternalStorage, 1);
        }
    }
}
