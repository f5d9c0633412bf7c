// Stand-in for the encoders' default object encoder (renamed): every value it meets has no encoder.
package com.chartboost.heliumsdk.impl;

public class FallbackEncoder implements PayloadEncoder<Object> {
    @Override
    public void encode(Object value, EncodingSession session) {
        throw new EncodeException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
