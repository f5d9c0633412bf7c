/*
 * Bugly crash callback that reacts to crashes whose stack trace mentions the Google Mobile Ads
 * initialize call. It records the crash through GoogleWebViewCrashHandler.setCrashed. On the first
 * such crash it also relaunches the app and kills the process. It returns extra report data with
 * the WebView version. Every other crash is passed to the parent callback unchanged.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedHashMap;
import java.util.Map;

public class BuglyCrashHandler extends CrashReport.CrashHandleCallback {

  private Activity activity;

  public BuglyCrashHandler(Activity activity) {
    this.activity = activity;
  }

  @Override
  public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
      String errorMessage, String errorStack) {
    // Only the stack text is checked, so a crash of any type qualifies if that call appears
    // anywhere in the trace.
    if (errorStack != null &&
        errorStack.contains("com.google.android.gms.ads.MobileAds.initialize")) {

      GoogleWebViewCrashHandler.setCrashed(activity);
      SharedPreferences pref = activity.getSharedPreferences("a_crash_info", Context.MODE_PRIVATE);

      // The relaunch happens at most once, because nothing here clears "has_restarted" after it is
      // set.
      if (!pref.getBoolean("has_restarted", false)) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("has_restarted", true);
        edit.apply();
        edit.commit();

        activity.finish();
        Intent restartIntent = activity.getBaseContext().getPackageManager().
                getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(restartIntent);
        // Killing the process means the report data below is returned only on later matching
        // crashes, once the restart flag is already stored.
        Process.killProcess(Process.myPid());
      }

      Map<String, String> userDatas = new LinkedHashMap<>();
      userDatas.put("handled", "true");
      // The concatenation turns the int into text, so a missing WebView package is reported as
      // "-1".
      userDatas.put("ver", "" + GoogleWebViewCrashHandler.getWebViewVersion(activity));
      return userDatas;
    }

    return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
  }
}
