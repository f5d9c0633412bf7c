// Stand-in for kotlinx.coroutines TimeoutCancellationException (renamed): keeps message and coroutine.
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.CancellationException;

public class TimeoutError extends CancellationException {
    public final Object coroutine;

    public TimeoutError(String message, Object coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
