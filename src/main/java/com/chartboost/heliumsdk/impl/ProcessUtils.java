/*
 * Tells whether the calling code runs in the app's main process by finding the current process
 * name and comparing it with the application's process name. On Android P and later the name comes
 * from Application.getProcessName; earlier versions try reflection on ActivityThread, then scan
 * the running app processes for this pid. Static initialization registers a log tag with
 * WorkLogger.
 */
package com.chartboost.heliumsdk.impl;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * ProcessUtils
 *
 * Utility functions for process detection.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ProcessUtils {
    
    static {
        WorkLogger.registerTag("ProcessUtils");
    }
    
    public static boolean isMainProcess(@NonNull final Context context, @NonNull final androidx.work.a configuration) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        else {
            try {
                // Looks up currentProcessName without initializing ActivityThread; any failure,
                // such as a missing method or an access error, is logged and leaves processName
                // null.
                final Method declaredMethod = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                declaredMethod.setAccessible(true);
                final Object name = declaredMethod.invoke(null, new Object[0]);
                // A result that is not a String is ignored, leaving processName null.
                if (name instanceof String) {
                    processName = (String)name;
                }
            }
            catch (final Throwable t) {
                WorkLogger.getInstance().logError(t);
            }
            // Fall back to the running processes when reflection gave no name
            if (processName == null) {
                // Takes the first running process whose pid matches this one; a null service, an
                // empty list or no match leaves processName null.
                final int myPid = Process.myPid();
                final ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    final List runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        final Iterator iterator = runningAppProcesses.iterator();
                        while (iterator.hasNext()) {
                            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo)iterator.next();
                            if (runningAppProcessInfo.pid == myPid) {
                                processName = runningAppProcessInfo.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // A null configuration throws NullPointerException here.
        configuration.getClass();
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(processName, null);
        }
        // TextUtils.equals treats two nulls as equal and a null against a name as unequal, so a
        // process name that could not be found gives false.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
