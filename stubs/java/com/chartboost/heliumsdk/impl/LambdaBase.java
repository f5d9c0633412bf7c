// Stand-in for kotlin.jvm.internal.Lambda under its renamed name; delegates to the real one.
package com.chartboost.heliumsdk.impl;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
