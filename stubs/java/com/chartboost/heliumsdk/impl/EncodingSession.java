// Stand-in for firebase-encoders' encoder context (renamed): the stream and the encoders an encoder writes with.
package com.chartboost.heliumsdk.impl;

import java.io.OutputStream;
import java.util.Map;

public class EncodingSession {
    public final OutputStream output;
    public final Map<Class<?>, PayloadEncoder<?>> objectEncoders;
    public final Map<Class<?>, ScalarEncoder<?>> valueEncoders;
    public final PayloadEncoder<Object> fallbackEncoder;

    public EncodingSession(OutputStream output, Map<Class<?>, PayloadEncoder<?>> objectEncoders,
            Map<Class<?>, ScalarEncoder<?>> valueEncoders, PayloadEncoder<Object> fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
