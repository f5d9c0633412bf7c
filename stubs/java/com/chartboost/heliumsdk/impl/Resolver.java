// Stand-in for a Kotlin reflection resolver (renamed): keeps the states it resolved and answers with its result.
package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;

public class Resolver {
    public final List<ResolverState> resolved = new ArrayList<>();
    public Object result;

    public static Object resolve(Resolver resolver, ResolverState state) {
        resolver.resolved.add(state);
        return resolver.result;
    }
}
