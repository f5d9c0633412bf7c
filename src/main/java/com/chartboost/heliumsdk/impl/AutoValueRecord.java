/*
 * Declares an immutable value type whose implementation AutoValue generates, including equals,
 * hashCode and toString; each reference-typed property may be null, while the two timestamps are
 * primitive longs that always carry a value.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class AutoValueRecord {
   @Nullable
   public abstract SourceInfo getSource();

   @Nullable
   public abstract List<RecordItem> getItems();

   @Nullable
   public abstract Integer getCode();

   @Nullable
   public abstract String getLabel();

   @Nullable
   public abstract RecordMetadata getMetadata();

   public abstract long getStartTime();

   public abstract long getEndTime();
}
