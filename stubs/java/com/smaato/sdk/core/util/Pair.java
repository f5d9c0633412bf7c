// Stand-in for Smaato's Pair.
package com.smaato.sdk.core.util;

public abstract class Pair<F, S> {
    public Pair() {
    }

    public abstract F first();

    public abstract S second();
}
