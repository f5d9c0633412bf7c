// Stand-in for protobuf's CodedInputStream (renamed): varint reading and field skipping over a byte array.
package com.chartboost.heliumsdk.impl;

import java.io.IOException;

public class ProtoInput {
    private final byte[] buffer;
    private int pos;

    public ProtoInput(byte[] buffer) {
        this.buffer = buffer;
    }

    // 0 at the end of the input.
    public int readTag() throws IOException {
        if (pos == buffer.length) {
            return 0;
        }
        int tag = (int) readVarint();
        if ((tag >>> 3) == 0) {
            throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public int readInt32() throws IOException {
        return (int) readVarint();
    }

    // Copies the field with the given tag (tag included) to out; false for an end-group tag.
    boolean skipField(int tag, ProtoOutput out) throws IOException {
        int start = pos;
        switch (tag & 7) {
            case 0:
                readVarint();
                break;
            case 1:
                take(8);
                break;
            case 2:
                take((int) readVarint());
                break;
            case 3: {
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner, null));
                if (inner != (((tag >>> 3) << 3) | 4)) {
                    throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
                }
                break;
            }
            case 4:
                return false;
            case 5:
                take(4);
                break;
            default:
                throw new ProtoParseException("Protocol message tag had invalid wire type.");
        }
        // Copies the field's bytes as they were read, whereas CodedInputStream re-encodes varints
        // and lengths, so an overlong varint stays overlong here.
        if (out != null) {
            out.writeVarint(tag & 0xffffffffL);
            out.writeRaw(buffer, start, pos - start);
        }
        return true;
    }

    private void take(int count) throws IOException {
        // A negative length gets the truncated-input message here, whereas CodedInputStream
        // reports a negative size with a message of its own.
        if (count < 0 || count > buffer.length - pos) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        pos += count;
    }

    private long readVarint() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos == buffer.length) {
                throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
    }
}
