/*
 * AutoValue-annotated abstract holder of a priority, an optional label and a timestamp, whose
 * implementation AutoValue generates.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueHolder {

    public abstract int getPriority();

    @Nullable
    public abstract String getLabel();

    @NonNull
    public abstract long getTimestamp();
}
