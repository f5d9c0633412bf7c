package com.chartboost.heliumsdk.impl;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Encodes payloads with the registered object and value encoders. */
public final class DataEncoderRegistry
{
    public final Map<Class<?>, PayloadEncoder<?>> objectEncoders;
    public final PayloadEncoder<Object> fallbackEncoder;
    public final Map<Class<?>, ScalarEncoder<?>> valueEncoders;

    public static final class Builder implements EncoderSetup<Builder>
    {
        public static final FallbackEncoder DEFAULT_ENCODER;

        static
        {
            DEFAULT_ENCODER = new FallbackEncoder();

        }
    }

    /**
     * The maps are stored as given, not copied, so later changes to them are seen by this
     * registry.
     */
    public DataEncoderRegistry(final HashMap objectEncoders, final HashMap valueEncoders, final FallbackEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Encodes Object as bytestream
     *
     * @param objectToEncode the object to encode
     * @param outputStream   the stream to write into
     * @throws IOException          if there is an I/O error writing the output
     */
    public final void encode(@NonNull final EncodablePayload objectToEncode, @NonNull final ByteArrayOutputStream outputStream) throws IOException {
        final EncodingSession session = new EncodingSession(outputStream, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        // Only the encoder registered for EncodablePayload is used at the top level. Nested values
        // go through the session maps and the fallback.
        final BaseEncoder encoder = this.objectEncoders.get(EncodablePayload.class);
        if (encoder != null) {
            encoder.encode(objectToEncode, session);
            return;
        }
        // Throws when no EncodablePayload encoder has been registered, and writes nothing in that
        // case.
        throw new EncodeException("No encoder for " + String.valueOf(EncodablePayload.class));
    }
}
