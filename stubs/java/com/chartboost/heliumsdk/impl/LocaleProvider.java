// Stand-in for androidx.core's LocaleListInterface (renamed).
package com.chartboost.heliumsdk.impl;

import java.util.Locale;

public interface LocaleProvider {
    Locale get();

    Object unwrap();
}
