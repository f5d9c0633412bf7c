// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name: null checks that name the value.
package com.chartboost.heliumsdk.impl;

public final class Validator {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
