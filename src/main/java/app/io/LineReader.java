/*
 * Reads lines of UTF-8 ended by LF or CR LF from a stream through an 8192-byte buffer, where pos
 * and end bound the bytes not yet returned. readLine first scans the buffer for a line feed. A
 * line running past the buffer is gathered in a growing byte stream across refills. Calls are
 * serialized on the stream object, which close also locks. End of input surfaces as EOFException,
 * never as a null line.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int end;

    public LineReader(InputStream stream, Charset charset) {
        if (charset == null) {
            // Throwing null raises NullPointerException, so a null charset fails before the UTF-8
            // check.
            throw null;
        }
        if (!charset.equals(Charsets.UTF8)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Refills from index 0 and discards whatever lay between pos and end, so callers must have
     * consumed that data first. A read of -1 throws EOFException and leaves pos and end unchanged.
     */
    public final void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    public final String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                // An empty buffer is refilled before scanning. At end of input this throws.
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // A CR directly before the LF is dropped: the bytes a, b, CR, LF give "ab",
                    // and pos moves past the LF.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Drops one trailing CR. This covers a CR that ended the previous chunk when
                    // the LF opens the next one.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            // If input ends before a line feed, fillBuffer throws, and the bytes gathered so far
            // are not returned by any later call.
            while (true) {
                out.write(buffer, pos, end - pos);
                // Mark the buffered data as consumed before refilling.
                end = -1;
                // If this throws, end stays -1, so the next readLine refills instead of rescanning
                // old bytes.
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (stream) {
            // Only the first close nulls the buffer and closes the stream. Later calls do nothing,
            // and readLine then throws IOException.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }
}
