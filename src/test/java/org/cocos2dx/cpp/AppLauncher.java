package org.cocos2dx.cpp;

import com.facebook.appevents.b.AdSourceUtils;

import org.cocos2dx.lib.Cocos2dxNativeLog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import common.platform;

/**
 * The host for the README's run command (mvn -q test -Dtest=AppLauncher): starts AppActivity under
 * Robolectric, plays the game's part at launch, and prints what the app did.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        // Only create, start and resume are run. The idle that follows runs what the launch
        // posted.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().get();
        ShadowLooper.idleMainLooper();
        System.out.println("[host] started " + activity.getComponentName().flattenToShortString()
                + ", version " + platform.getAppVersion() + ", device id " + platform.getRandomUUID());

        // what the game does once its engine is up
        platform.setGameLaunchFinished();
        platform.SendMessage2Cpp("launch", "finished");
        AdSourceUtils.callFacebookApi_cocos();
        AdSourceUtils.callGoogleReferrerApi();
        platform.requestDeviceId();
        // Waits up to 100 × 20 ms = 2 s for at least 4 native calls, idling the main looper each
        // round so replies posted to it are delivered. The run goes on with fewer calls if they
        // never come.
        for (int i = 0; i < 100 && Cocos2dxNativeLog.calls().size() < 4; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("[host] country " + platform.getCountryCode() + ", language " + platform.getDeviceLanguage()
                + ", network " + platform.isNetworkAvailable() + ", native calls " + Cocos2dxNativeLog.calls().size());
    }
}
