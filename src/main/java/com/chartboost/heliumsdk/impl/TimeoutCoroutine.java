/*
 * Holds a timeout in milliseconds and, when run executes, cancels itself with a TimeoutError. The
 * class does not schedule run itself, so whoever creates it must arrange that call.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.coroutines.Continuation;

public final class TimeoutCoroutine<U, T extends U> extends ScopedCoroutine<T> implements Runnable {
   public final long timeMillis;

   public TimeoutCoroutine(long timeMillis, Continuation<Object> continuation) {
      // Reuses the continuation's own context for this coroutine.
      super(continuation, continuation.getContext());
      this.timeMillis = timeMillis;
   }

   @Override
   public final String describeState() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.describeState());
      // For timeMillis 500, the description ends in (timeMillis=500).
      builder.append("(timeMillis=");
      builder.append(this.timeMillis);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void run() {
      StringBuilder builder = new StringBuilder();
      builder.append("Timed out waiting for ");
      builder.append(this.timeMillis);
      builder.append(" ms");
      // With timeMillis 500, the message reads "Timed out waiting for 500 ms", and this coroutine
      // is handed to the error along with it.
      this.cancelWithCause(new TimeoutError(builder.toString(), this));
   }
}
