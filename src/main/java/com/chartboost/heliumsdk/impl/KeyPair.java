/*
 * Pairs a non-null string key with an int level for use within its library group; equality and
 * hashing cover both fields, so equal pairs act as equal map or set keys.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class KeyPair {
   @NonNull
   public final String key;
   public final int level;

   public KeyPair(@NonNull String key, int level) {
      this.key = key;
      this.level = level;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof KeyPair)) {
         return false;
      } else {
         KeyPair other = (KeyPair)object;
         // Levels are compared first, and the string comparison runs only when they match.
         if (this.level != other.level) {
            return false;
         } else {
            return this.key.equals(other.key);
         }
      }
   }

   @Override
   public final int hashCode() {
      // For key "a" (hashCode 97) and level 2, the hash is 97 × 31 + 2 = 3009; the product wraps
      // on int overflow.
      return this.key.hashCode() * 31 + this.level;
   }
}
