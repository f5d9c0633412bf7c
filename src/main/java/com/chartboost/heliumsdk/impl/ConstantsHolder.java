package com.chartboost.heliumsdk.impl;

/**
 * Declares no members, so DEFAULT is just an empty shared instance.
 */
public interface ConstantsHolder {

    /**
     * A default implementation of {@link ConstantsHolder}.
     */
    ConstantsHolder DEFAULT = new ConstantsHolder() {};
}
