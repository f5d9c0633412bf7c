/*
 * Builds a Bundle of one or two string pairs for event parameters; in the two-pair form, a
 * repeated key keeps the second value.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

/** Bundle builders for event parameters. */
public final class Bundles {

    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle of(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
