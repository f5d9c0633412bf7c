package com.chartboost.heliumsdk.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueHolder {

    /**
     * Nullable on a primitive int has no effect; the getter never returns null.
     */
    @Nullable
    public abstract int getPriority();

    @Nullable
    public abstract String getLabel();

    @NonNull
    public abstract long getTimestamp();
}
