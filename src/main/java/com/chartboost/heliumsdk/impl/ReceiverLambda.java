/*
 * Adapts Resolver.resolve to a Kotlin one-argument function by binding the Resolver given at
 * construction.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiverLambda extends Lambda implements Function1 {
   public final Resolver owner;

   public ReceiverLambda(Resolver owner) {
      // Arity 1 matches the Function1 interface.
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // An argument that is not a ResolverState throws ClassCastException, and a null one fails
      // the check below.
      ResolverState state = (ResolverState)value;
      Intrinsics.checkNotNullExpressionValue(state, "it");
      return Resolver.resolve(this.owner, state);
   }
}
