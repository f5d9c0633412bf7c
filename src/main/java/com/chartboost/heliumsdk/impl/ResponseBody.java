/*
 * Gives a response body its content type, length and byte source through abstract methods, and
 * builds closing and whole-body text reading on top of source. close discards any failure while
 * closing the source, and string reads the entire source and closes it afterwards.
 */
package com.chartboost.heliumsdk.impl;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.internal._UtilCommonKt;
import okhttp3.internal._UtilJvmKt;
import okio.BufferedSource;

public abstract class ResponseBody implements Closeable {
    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();

    @Override
    public void close() {
        _UtilCommonKt.closeQuietly(source());
    }

    // Reads the whole body as text, falling back to the default charset when none is declared
    public final String string() throws IOException {
        BufferedSource bufferedSource = source();
        String result;
        try {
            MediaType mediaType = contentType();
            // A byte order mark at the start of the data decides the charset when present;
            // otherwise the declared charset or UTF-8 is used.
            Charset charset = mediaType != null ? mediaType.charset(Charsets.UTF_8) : null;
            result = bufferedSource.readString(_UtilJvmKt.readBomAsCharset(bufferedSource, charset != null ? charset : Charsets.UTF_8));
        } catch (Throwable th) {
            // On failure the source is closed and any error from closing is attached to the
            // original as suppressed, so the first error is the one the caller sees.
            CloseableKt.closeFinally(bufferedSource, th);
            throw th;
        }
        CloseableKt.closeFinally(bufferedSource, null);
        return result;
    }
}
