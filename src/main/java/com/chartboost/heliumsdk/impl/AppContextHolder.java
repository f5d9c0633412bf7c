/*
 * Shares one Android Context through a public static field, which stays null until some caller
 * assigns it.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public final class AppContextHolder {
   public static Context context;
}
