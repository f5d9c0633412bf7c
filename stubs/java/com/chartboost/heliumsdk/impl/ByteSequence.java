// Stand-in for protobuf's ByteString (renamed): immutable bytes.
package com.chartboost.heliumsdk.impl;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    private final byte[] bytes;

    /**
     * Keeps the array uncopied; ByteString.copyFrom copies.
     */
    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public ByteSequence concat(ByteSequence other) {
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ByteSequence(joined);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public static class Output extends ByteArrayOutputStream {
        public ByteSequence toByteSequence() {
            return new ByteSequence(toByteArray());
        }
    }
}
