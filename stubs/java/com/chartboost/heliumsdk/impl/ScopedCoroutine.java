// Stand-in for kotlinx.coroutines ScopeCoroutine (renamed): a cancel records the cause and resumes the
// caller's continuation with it as a failure.
package com.chartboost.heliumsdk.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ScopedCoroutine<T> {
    public final Continuation<Object> continuation;
    public final CoroutineContext context;
    public boolean cancelled;
    public Throwable cancelCause;

    public ScopedCoroutine(Continuation<Object> continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    public String describeState() {
        return getClass().getSimpleName();
    }

    public void cancelWithCause(Throwable cause) {
        if (cancelled) {
            return;
        }
        cancelled = true;
        cancelCause = cause;
        continuation.resumeWith(kotlin.ResultKt.createFailure(cause));
    }
}
