/*
 * Signals a configuration error as an SdkException, with a required message and an optional cause
 * passed straight to the superclass.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfigException extends SdkException {
    public ConfigException(@NonNull String message) {
        super(message);
    }
    
    public ConfigException(@NonNull String message, @Nullable Exception cause) {
        super(message, cause);
    }
}
