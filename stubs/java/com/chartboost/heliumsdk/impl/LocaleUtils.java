// Stand-in for an androidx.core locale helper (renamed): the first locale of a list, null when it is empty.
package com.chartboost.heliumsdk.impl;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleUtils {
    public static Locale getFirstLocale(LocaleList list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
