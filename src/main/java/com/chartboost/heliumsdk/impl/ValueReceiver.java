/*
 * Coroutine context element that describes a context and receives event values.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.coroutines.CoroutineContext;

public interface ValueReceiver<S> extends CoroutineContext.Element {
    String describe(CoroutineContext context);

    void onEvent(Object value);
}
