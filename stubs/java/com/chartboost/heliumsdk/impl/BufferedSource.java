// Stand-in for okio's BufferedSource (renamed): a byte source that can look ahead and read the rest as text.
package com.chartboost.heliumsdk.impl;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class BufferedSource implements Closeable {
    private final BufferedInputStream in;

    public BufferedSource(InputStream in) {
        this.in = new BufferedInputStream(in);
    }

    // Consumes prefix when the source starts with it; otherwise leaves the source as it was.
    public boolean skipPrefix(byte[] prefix) throws IOException {
        in.mark(prefix.length);
        for (byte b : prefix) {
            if (in.read() != (b & 0xff)) {
                in.reset();
                return false;
            }
        }
        return true;
    }

    // readString: all remaining bytes.
    public String G1(Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            out.write(chunk, 0, n);
        }
        return new String(out.toByteArray(), charset);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
