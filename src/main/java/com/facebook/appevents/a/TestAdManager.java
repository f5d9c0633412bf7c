/*
 * Keeps static flags that switch individual ad networks into test mode, plus a debug-mode gate
 * computed when the class loads from the debuggable flag of ConsentState.activity's application.
 * The setters for Facebook, Admob, Smaato and Unity change nothing unless that gate is on, while
 * setChartboost and setAmazon are not gated. Enabling Admob test mode also registers an MD5 hash
 * of the device's ANDROID_ID as the MobileAds test device, and setAmazon writes into fields of
 * other classes.
 */
package com.facebook.appevents.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.chartboost.heliumsdk.impl.ConsentState;
import com.chartboost.heliumsdk.impl.f;
import com.chartboost.heliumsdk.impl.f4;
import com.chartboost.heliumsdk.impl.gu0;
import com.chartboost.heliumsdk.impl.vy;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class TestAdManager {
    /**
     * Written only by initApplicationDebug; read by isFacebookTestModeOn and by the gated setters.
     */
    private static boolean isDebugMode = false;
    public static boolean isTestFacebook = false;
    public static boolean isTestAdmob = false;
    public static boolean isTestChartboost = false;
    private static boolean isTestSmaato = false;
    public static boolean isTestUnity = false;

    public static boolean getFacebook() {
        return TestAdManager.isTestFacebook;
    }

    public static boolean getIsTestSmaato() {
        return isTestSmaato;
    }

    public static boolean getUnity() {
        return TestAdManager.isTestUnity;
    }

    public static void printTestModeState(){
    }

    /**
     * Leaves isDebugMode false when ConsentState.activity is null at class load, and later setters then refuse to
     * switch test modes.
     */
    public static void initApplicationDebug() {
        Context context = ConsentState.activity;
        if (context != null) {
            context = context.getApplicationContext();
            // FLAG_DEBUGGABLE is a single bit in the flags mask; a null ApplicationInfo counts as
            // not debuggable.
            isDebugMode = context.getApplicationInfo() != null &&
                    (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    public static boolean isFacebookTestModeOn() {
        return isDebugMode;
    }

    static {
        // Runs once on first use of the class; initApplicationDebug can be called again later to
        // recompute the gate once ConsentState.activity is set.
        initApplicationDebug();
    }

    /**
     * Hashes the bytes of text in the platform default charset and returns 32 lowercase hex
     * digits; a null text throws NullPointerException.
     */
    private static String md5(final String text) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(text.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0..255, e.g. -1 becomes 255 and
                // prints as ff, while 10 prints as a and is padded to 0a by the loop below.
                StringBuilder hexByte = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (hexByte.length() < 2)
                    hexByte.insert(0, "0");
                hexString.append(hexByte);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.toString();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }

    public static void setFacebook(boolean isTestFacebook) {
        if (!isDebugMode) {
            return;
        }
        TestAdManager.isTestFacebook = isTestFacebook;
    }

    /**
     * Uses ConsentState.activity as the activity; the call returns without change when that is null.
     */
    public static void setAdmob(boolean isTestAdmob) {
        setAdmob(isTestAdmob, ConsentState.activity);
    }

    /**
     * The debug gate is checked before the activity, so with debug mode off a null activity is
     * never looked at and isTestAdmob stays unchanged either way.
     */
    public static void setAdmob(boolean isTestAdmob,final Activity activity) {
        if (!isDebugMode) {
            return;
        }

        if (activity == null) {
            return;
        }
        TestAdManager.isTestAdmob = isTestAdmob;

        //加测试设备，客户端对aid加密
        if (isTestAdmob) {
            String androidId = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Uppercasing gives the 32-character uppercase hex form, which becomes the only test
            // device id.
            String deviceId = md5(androidId).toUpperCase();
            List<String> deviceIds = new ArrayList<>();
            deviceIds.add(deviceId);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        } else {
            // Disabling sets an empty test device list; each call builds a fresh
            // RequestConfiguration with only the test device ids set.
            List<String> deviceIds = new ArrayList<>();
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
    }

    /**
     * Not gated by debug mode, unlike the other network setters.
     */
    public static void setChartboost(boolean isTestChartboost) {
        TestAdManager.isTestChartboost = isTestChartboost;
    }

    public static void setSmaato(boolean isTestSmaato) {
        if (!isDebugMode) {
            return;
        }
        TestAdManager.isTestSmaato = isTestSmaato;
    }

    public static void setUnity(boolean isTestUnity) {
        if (!isDebugMode) {
            return;
        }
        TestAdManager.isTestUnity = isTestUnity;
    }

    /**
     * Not gated by debug mode. Enabling takes effect only when the package manager reports no
     * installer for this package; disabling clears f4.e but leaves vy.b as it was.
     */
    public static void setAmazon(boolean isTestAmazon) {
        try {
            boolean installedFromStore = false;
            if (isTestAmazon) {
                Context context = f4.d;
                final PackageManager pm = context.getPackageManager();
                final String packageName = context.getPackageName();
                final String installer = pm.getInstallerPackageName(packageName);
                if (installer != null && installer.length() > 0) {
                    installedFromStore = true;
                }

                if (!installedFromStore) {
                    f4.e = isTestAmazon;
                    vy.b = isTestAmazon;
                }
            } else {
                f4.e = false;
            }
        } catch (RuntimeException e) {
            // Any RuntimeException in the first block, such as from a null f4.d, is passed to f.a
            // and the method continues.
            gu0.k(vy.c);
            f.a(2, 1, "Fail to execute enableTesting method", e);
        }

        // Runs whatever the first block did, setting vy.c to 1 when enabling and 6 when disabling.
        try {
            if(isTestAmazon){
                vy.c = 1;
            }else{
                vy.c = 6;
            }
        } catch (RuntimeException e) {
            gu0.k(vy.c);
            f.a(2, 1, "Fail to execute enableLogging method", e);
        }
    }
}
