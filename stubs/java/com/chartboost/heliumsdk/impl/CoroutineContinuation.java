// Stand-in for kotlinx's continuation type (renamed); it is a real kotlin Continuation.
package com.chartboost.heliumsdk.impl;

public interface CoroutineContinuation extends kotlin.coroutines.Continuation<Object> {
}
