// Stand-in for protobuf's UninitializedMessageException (renamed).
package com.chartboost.heliumsdk.impl;

public class UninitializedException extends RuntimeException {
    public UninitializedException() {
        super("Message was missing required fields.");
    }
}
