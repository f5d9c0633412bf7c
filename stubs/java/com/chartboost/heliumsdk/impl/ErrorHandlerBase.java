// Stand-in for an error handler base (renamed): keeps its parent handler.
package com.chartboost.heliumsdk.impl;

public abstract class ErrorHandlerBase {
    public final ParentHandler parent;

    public ErrorHandlerBase(ParentHandler parent) {
        this.parent = parent;
    }

    public abstract boolean canHandle(Throwable error);
}
