/*
 * A one-argument Kotlin function that casts its argument to ScopeContext, throws if it is null,
 * and resolves that scope's members against the stored ResolverState in super-member mode.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuperMembersResolver extends Lambda implements Function1 {
    public final ResolverState context;

    public SuperMembersResolver(ResolverState state) {
        super(1);
        this.context = state;
    }

    @Override
    public final Object invoke(Object argument) {
        ScopeContext scope = (ScopeContext)argument;
        Intrinsics.checkNotNullParameter(scope, "it");
        return scope.resolveMembers(context, ResolveMode.WHEN_GET_SUPER_MEMBERS);
    }
}
