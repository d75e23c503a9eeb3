/*
 * Forwards each call to the wrapped stream and, once the inner write returns, adds the bytes
 * written to the public count, so a write that throws adds nothing.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link OutputStream} that captures total bytes written.
 */
public final class CountingOutputStream extends OutputStream {

    public long count;

    private final OutputStream out;

    /**
     * Constructs.
     * @param out an inner {@code OutputStream}.
     */
    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public final void close() throws IOException {
        out.close();
    }

    @Override
    public final void flush() throws IOException {
        out.flush();
    }

    @Override
    public final void write(byte[] b) throws IOException {
        out.write(b);
        // Counts the whole array, for example 10 for a 10-byte array.
        this.count += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        // Only len counts, whatever the array's length.
        this.count += len;
    }

    @Override
    public final void write(int b) throws IOException {
        out.write(b);
        ++this.count;
    }
}
