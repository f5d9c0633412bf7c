package com.chartboost.heliumsdk.impl;

import android.content.Context;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

// The fields hold either the three providers or, when built from a classifier, its descriptor, arguments and outer instance.
public final class ContextStringIntProvider implements Factory {

    /**
     * Typed as Object because the second constructor stores a descriptor, a list and an outer
     * instance here.
     */
    public final Object contextProvider;

    public final Object nameProvider;

    public final Object sizeProvider;

    /**
     * Only the context is supplied; name and size come from the default config providers.
     */
    public ContextStringIntProvider(Provider contextProvider) {
        ConfigStringProvider defaultNameProvider = ConfigStringProvider.Default.INSTANCE;
        ConfigIntProvider defaultSizeProvider = ConfigIntProvider.Default.INSTANCE;
        this.contextProvider = contextProvider;
        this.nameProvider = defaultNameProvider;
        this.sizeProvider = defaultSizeProvider;
    }

    public ContextStringIntProvider(ClassifierDescriptor classifierDescriptor, List arguments, ContextStringIntProvider contextStringIntProvider) {
        Intrinsics.checkNotNullExpressionValue(classifierDescriptor, "classifierDescriptor");
        Intrinsics.checkNotNullExpressionValue(arguments, "arguments");
        this.contextProvider = classifierDescriptor;
        this.nameProvider = arguments;
        this.sizeProvider = contextStringIntProvider;
    }

    /**
     * Creates the config.
     * @return the config.
     */
    @Override
    public final Object get() {
        // Each field is cast to Provider, so get only works for instances built by the
        // first constructor; the others fail with ClassCastException.
        Context context = (Context) ((Provider) contextProvider).get();
        String name = (String) ((Provider) nameProvider).get();
        // Unboxing throws NullPointerException if the size provider returns null.
        int size = (Integer) ((Provider) sizeProvider).get();
        return new ServiceConfig(context, name, size);
    }

}
