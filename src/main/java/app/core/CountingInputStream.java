/*
 * Passes each call through to the wrapped stream and adds the bytes every successful read returns
 * to the public count. Skipped bytes are not counted, and reset leaves the count as it is, so
 * bytes read again after a reset count twice.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that captures total bytes read.
 */
public final class CountingInputStream extends InputStream {

    /**
     * Running total of bytes returned by reads; public and not synchronized.
     */
    public long count;

    private final InputStream in;

    /**
     * Constructs.
     * @param in an inner {@code InputStream}.
     */
    public CountingInputStream(InputStream in) {
        this.in = in;
    }

    @Override
    public final int available() throws IOException {
        return in.available();
    }

    @Override
    public final void close() throws IOException {
        in.close();
    }

    @Override
    public final void mark(int readlimit) {
        in.mark(readlimit);
    }

    @Override
    public final boolean markSupported() {
        return in.markSupported();
    }

    @Override
    public final int read() throws IOException {
        int result = in.read();
        // -1 marks end of stream; any other result is one byte.
        if (result != -1) {
            ++this.count;
        }
        return result;
    }

    @Override
    public final void reset() throws IOException {
        synchronized (this) {
            in.reset();
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        return in.skip(n);
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int read = in.read(b);
        // Reads of 8192, then 100, then -1 leave count at 8292.
        if (read != -1) {
            this.count += read;
        }
        return read;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int read = in.read(b, off, len);
        if (read != -1) {
            this.count += read;
        }
        return read;
    }
}
