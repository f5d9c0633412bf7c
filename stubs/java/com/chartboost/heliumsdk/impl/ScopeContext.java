// Stand-in for a Kotlin reflection member scope (renamed).
package com.chartboost.heliumsdk.impl;

public interface ScopeContext {
    Object resolveMembers(ResolverState state, ResolveMode mode);
}
