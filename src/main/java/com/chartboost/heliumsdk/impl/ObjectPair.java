/*
 * Holds two final nullable values with value semantics: equality, hashing and text form all depend
 * on both values, which are exposed through the overridden first and second.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Pair;

public final class ObjectPair<F, S> extends Pair<F, S> {
    public final F firstValue;
    public final S secondValue;

    public ObjectPair(@Nullable F firstValue, @Nullable S secondValue) {
        super();
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any Pair counts, not just this class, and each side is compared null-safely through
        // first() and second(); two pairs holding only nulls are equal.
        if (other instanceof Pair) {
            Pair pair = (Pair) other;
            F first = this.firstValue;
            if (first == null ? pair.first() == null : first.equals(pair.first())) {
                S second = this.secondValue;
                return second == null ? pair.second() == null : second.equals(pair.second());
            }
            return false;
        }
        return false;
    }

    @Override
    @Nullable
    public final F first() {
        return this.firstValue;
    }

    @Override
    public final int hashCode() {
        F first = this.firstValue;
        int secondHash = 0;
        int hash;
        if (first == null) {
            hash = 0;
        } else {
            hash = first.hashCode();
        }

        // Mixes the first hash in before the second is XORed on; with both values null the result
        // is 1000003 × 1000003 wrapped to an int, which is -721379959, since the multiplication
        // overflows silently.
        hash = (hash ^ 1000003) * 1000003;
        S second = this.secondValue;
        if (second != null) {
            secondHash = second.hashCode();
        }

        return hash ^ secondHash;
    }

    @Override
    @Nullable
    public final S second() {
        return this.secondValue;
    }

    @Override
    public final String toString() {
        F first = this.firstValue;
        S second = this.secondValue;
        StringBuilder builder = new StringBuilder();
        builder.append("Pair{first=");
        // A null value prints as the text null, giving for example Pair{first=null, second=x}.
        builder.append(first);
        builder.append(", second=");
        builder.append(second);
        builder.append("}");
        return builder.toString();
    }
}
