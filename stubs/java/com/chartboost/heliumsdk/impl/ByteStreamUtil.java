// Stand-in for okhttp's internal Util (renamed): quiet close and byte-order-mark sniffing.
package com.chartboost.heliumsdk.impl;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

public final class ByteStreamUtil {
    private static final byte[][] BOMS = {
            {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF},
            {0, 0, (byte) 0xFE, (byte) 0xFF},
            {(byte) 0xFF, (byte) 0xFE, 0, 0},
            {(byte) 0xFE, (byte) 0xFF},
            {(byte) 0xFF, (byte) 0xFE},
    };
    private static final String[] BOM_CHARSETS = {"UTF-8", "UTF-32BE", "UTF-32LE", "UTF-16BE", "UTF-16LE"};

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    // The charset of a leading byte-order mark, which is consumed; else the given charset.
    public static Charset detectCharset(BufferedSource source, Charset defaultValue) throws IOException {
        for (int i = 0; i < BOMS.length; i++) {
            if (source.skipPrefix(BOMS[i])) {
                return Charset.forName(BOM_CHARSETS[i]);
            }
        }
        return defaultValue;
    }
}
