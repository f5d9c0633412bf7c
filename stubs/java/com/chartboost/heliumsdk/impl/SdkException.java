// Stand-in for an SDK exception base (renamed).
package com.chartboost.heliumsdk.impl;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
