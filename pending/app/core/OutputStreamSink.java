package app.core;

import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Segment;
import okio.Timeout;

// copy of okio's OutputStream sink (was DateResponseReader.OutputStreamSink; nothing uses it)
    public final class OutputStreamSink implements Sink {
        private OutputStream out;
        private Timeout timeout;

        private OutputStreamSink() {
        }

        public OutputStreamSink(OutputStream out, Timeout timeout) {
            Intrinsics.checkParameterIsNotNull(out, "out");
            Intrinsics.checkParameterIsNotNull(timeout, "timeout");
            this.out = out;
            this.timeout = timeout;
        }

        @Override
        public final void close() {
            try {
                this.out.close();
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        @Override
        public final void flush() throws IOException {
            this.out.flush();
        }

        @Override
        public final Timeout timeout() {
            return this.timeout;
        }

        @Override
        public final String toString() {
            return new StringBuilder().append("sink(").append(this.out).append(')').toString();
        }

        @Override
        public final void write(Buffer source, long byteCount) {
            try {
                Intrinsics.checkParameterIsNotNull(source, "source");
                app.core.R.Util.checkOffsetAndCount(source.size, 0L, byteCount);
                while (byteCount > 0L) {
                    this.timeout.throwIfReached();
                    Segment head = source.head;
                    if (head == null) {
                        Intrinsics.throwNpe();
                    }
                    int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                    this.out.write(head.data, head.pos, toCopy);
                    head.pos += toCopy;
                    long copied = toCopy;
                    byteCount -= copied;
                    source.size -= copied;
                    // release the head segment once it has been fully written
                    if (head.pos == head.limit) {
                        source.head = head.pop();
                        SegmentPool.recycle(head);
                    }
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // throws a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
