/*
 * Answers registry queries from a map and an enabled flag, both fixed at construction; lookups are
 * plain map gets, and emptiness is the map's own.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapRegistry extends Registry {
   public final Map<RegistryKey, RegistryEntry> entries;
   public final boolean enabled;

   public MapRegistry(Map<RegistryKey, ? extends RegistryEntry> entries, boolean enabled) {
      // The caller's map is stored by reference, not copied, so its later changes show through in
      // lookups.
      this.entries = (Map<RegistryKey, RegistryEntry>)entries;
      this.enabled = enabled;
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final boolean isEmpty() {
      return this.entries.isEmpty();
   }

   @Override
   public final RegistryEntry lookup(RegistryKey key) {
      // A null key throws NullPointerException before the map is consulted; a key missing from the
      // map yields null.
      Intrinsics.checkNotNullExpressionValue(key, "key");
      return this.entries.get(key);
   }
}
