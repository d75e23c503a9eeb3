package app.core;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;
import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import kotlin.Unit;
import okio.Buffer;
import okio.BufferedSource;
import okio.Segment;
import okio.Source;
import okio.Timeout;
import kotlin.jvm.internal.Intrinsics;

    public final class OkioInflaterSource implements Source {
        private boolean closed;
        private int bytesInInflater;
        private BufferedSource source;
        private Inflater inflater;

        private OkioInflaterSource() {
        }

        public OkioInflaterSource(BufferedSource source, Inflater inflater) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            this.source = source;
            this.inflater = inflater;
        }

        @Override
        public final void close() {
            if (this.closed) {
                return;
            }
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }

        @Override
        public final long read(Buffer sink, long byteCount) {
            try {
                Intrinsics.checkParameterIsNotNull(sink, "sink");
                boolean prematureEnd = true;
                do {
                    long bytesRead = this.inflate(sink, byteCount);

                    if (bytesRead > 0L) {
                        return bytesRead;
                    }

                    if (this.inflater.finished()) {
                        prematureEnd = false;
                        break;
                    }

                    if (!this.inflater.needsDictionary()) {
                        continue;
                    }

                    prematureEnd = false;
                    break;
                }
                while (!this.source.exhausted());

                if (prematureEnd) {
                    throw new EOFException("source exhausted prematurely");
                }

                return -1L;
            }
            catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private long inflate(Buffer sink, long byteCount) throws Throwable {
            Intrinsics.checkParameterIsNotNull(sink, "sink");
            if (!(byteCount >= 0L)) {
                StringBuilder message = new StringBuilder();
                message.append("byteCount < 0: ");
                message.append(byteCount);
                throw new IllegalArgumentException(message.toString());
            }
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            if (byteCount == 0L) {
                return 0L;
            }
            try {
                Segment tail = sink.writableSegment(1);
                int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                if (this.inflater.needsInput() && !this.source.exhausted()) {
                    Segment head = this.source.getBuffer().head;
                    if (head == null) {
                        Intrinsics.throwNpe();
                    }
                    this.bytesInInflater = head.limit - head.pos;
                    this.inflater.setInput(head.data, head.pos, this.bytesInInflater);
                }

                int inflateRead = this.inflater.inflate(tail.data, tail.limit, toRead);
                int pending = this.bytesInInflater;
                if (pending != 0) {
                    int consumed = pending - this.inflater.getRemaining();
                    this.bytesInInflater -= consumed;
                    this.source.skip(consumed);
                }

                if (inflateRead > 0) {
                    tail.limit += inflateRead;
                    long inflated = inflateRead;
                    sink.size = sink.size + inflated;
                    return inflated;
                }

                // release the tail segment if nothing was written into it
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                    SegmentPool.recycle(tail);
                }

                return 0L;
            }
            catch (DataFormatException e) {
                throw new IOException((Throwable) e);
            }
        }

        @Override
        public final Timeout timeout() {
            return this.source.timeout();
        }

        // throws a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
