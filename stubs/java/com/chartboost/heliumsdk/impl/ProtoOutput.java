// Stand-in for protobuf's CodedOutputStream (renamed): varint writing, buffered until flush.
package com.chartboost.heliumsdk.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProtoOutput {
    private final OutputStream target;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    private ProtoOutput(OutputStream target) {
        this.target = target;
    }

    /**
     * bufferSize is ignored, and bytes pile up in memory until flush, whereas CodedOutputStream
     * writes out each time a buffer of that size fills.
     */
    public static ProtoOutput newInstance(OutputStream target, int bufferSize) {
        return new ProtoOutput(target);
    }

    public void flush() throws IOException {
        pending.writeTo(target);
        pending.reset();
        target.flush();
    }

    public void writeInt32(int field, int value) {
        writeVarint(field << 3);
        // Negative values take ten bytes, sign-extended as int64.
        writeVarint(value);
    }

    public void writeRawBytes(ByteSequence bytes) {
        byte[] data = bytes.toByteArray();
        pending.write(data, 0, data.length);
    }

    public static int computeInt32Size(int field, int value) {
        return varintSize(field << 3) + (value >= 0 ? varintSize(value) : 10);
    }

    void writeVarint(long value) {
        while ((value & ~0x7fL) != 0) {
            pending.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        pending.write((int) value);
    }

    void writeRaw(byte[] data, int offset, int length) {
        pending.write(data, offset, length);
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7fL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
