/*
 * Keeps a private preference flag marking that a WebView-related crash happened. When the flag is
 * set and the installed Google WebView version is in range, checkStatus deletes the WebView
 * variations seed files. setCrashed must run first, as BuglyCrashHandler does, or checkStatus does
 * nothing. Nothing shown here clears the flag, so every later checkStatus call with a matching
 * version deletes the files again.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

public class GoogleWebViewCrashHandler {

  private static final String PREFS_NAME = "g_w_v_c_handler_23";
  private static final String KEY_HAS_CRASHED_WITH_WEB_VIEW = "crash_web_view";

  public static void checkStatus(Activity activity) {
    int webViewVersion = getWebViewVersion(activity);
    // The lower bound excludes the -1 returned when the WebView package is absent. For example, -1
    // gives false and nothing is deleted, while a positive version below the bound with the flag
    // set triggers deletion.
    boolean whiteListVersion = webViewVersion > 0 && webViewVersion < 438910534;

    if (whiteListVersion && hasCrashed(activity)) {
      deleteWebViewCacheFiles(activity);
    }
  }

  private static void deleteWebViewCacheFiles(Activity activity) {
    try {
      // Paths are built from the parent of the app's files directory. File.delete reports a
      // missing file by returning false, and that result is ignored here.
      new File(activity.getFilesDir().getParent() + "/app_webview/variations_seed").delete();
      new File(activity.getFilesDir().getParent() + "/app_webview/variations_seed_new").delete();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static int getWebViewVersion(Activity activity) {
    // Scans every installed package and returns the versionCode of the first one named
    // com.google.android.webview, otherwise -1.
    List<PackageInfo> pkgAppsList = activity.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
    for (int i = 0; i < pkgAppsList.size(); i++) {
      PackageInfo packageInfo = pkgAppsList.get(i);
      if("com.google.android.webview".equals(packageInfo.packageName)) {
        return packageInfo.versionCode;
      }
    }
    return -1;
  }

  public static boolean hasCrashed(Activity activity) {
    SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    return preferences.getBoolean(KEY_HAS_CRASHED_WITH_WEB_VIEW, false);
  }

  public static void setCrashed(Activity activity) {
    SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(KEY_HAS_CRASHED_WITH_WEB_VIEW, true);
    // apply saves the change asynchronously, so the flag may not be on disk yet if the process
    // dies right away.
    editor.apply();
  }
}
