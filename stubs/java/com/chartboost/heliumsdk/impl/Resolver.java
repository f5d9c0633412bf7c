// Stand-in for a Kotlin reflection resolver (renamed): answers with its result.
package com.chartboost.heliumsdk.impl;

public class Resolver {
    public Object result;

    public static Object resolve(Resolver resolver, ResolverState state) {
        return resolver.result;
    }
}
