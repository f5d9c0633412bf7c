// Stand-in for a Kotlin reflection resolver state (renamed): a named state handed to resolvers.
package com.chartboost.heliumsdk.impl;

public class ResolverState {
    public final String name;

    public ResolverState(String name) {
        this.name = name;
    }
}
