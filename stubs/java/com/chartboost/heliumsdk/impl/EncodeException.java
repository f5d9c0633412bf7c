// Stand-in for firebase-encoders' EncodingException (renamed).
package com.chartboost.heliumsdk.impl;

public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
