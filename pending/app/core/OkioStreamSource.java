package app.core;

import java.io.IOException;
import java.io.InputStream;
import okio.Buffer;
import okio.Source;
import okio.Timeout;
import kotlin.Unit;
import okio.Segment;

    public final class OkioStreamSource implements Source {
        private InputStream input;
        private Timeout timeout;

        private OkioStreamSource() {
        }

        public OkioStreamSource(InputStream input, Timeout timeout) {
            Preconditions2.read(input, "input");
            Preconditions2.read(timeout, "timeout");
            this.input = input;
            this.timeout = timeout;
        }

        @Override
        public final Timeout timeout() {
            return this.timeout;
        }

        @Override
        public final long read(Buffer sink, long byteCount) throws IOException {
            Preconditions2.read(sink, "sink");
            if (byteCount == 0L) {
                return 0L;
            }
            if (!(byteCount >= 0L)) {
                StringBuilder message = (new StringBuilder()).append("byteCount < 0: ").append(byteCount);

                throw new IllegalArgumentException(message.toString().toString());
            }
            try {
                this.timeout.checkDeadline();
                Segment tail = sink.read(1);
                int maxToCopy = (int) Math.min(byteCount,
                        (long) (8192 - tail.limit));
                int bytesRead = this.input.read(tail.write, tail.limit, maxToCopy);
                if (bytesRead == -1) {
                    if (tail.position == tail.limit) {
                        sink.head = tail.read();
                        SegmentRecycler.recycle(tail);
                    }
                    return -1L;
                }

                tail.limit += bytesRead;
                sink.write += (long) bytesRead;
                return (long) bytesRead;
            } catch (AssertionError e) {
                if (app.core.R.If.write(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        }

        @Override
        public final String toString() {
            StringBuilder builder = (new StringBuilder()).append("source(").append(this.input)
                    .append(')');
            return builder.toString();
        }

        @Override
        public final void close() {
            try {
                this.input.close();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
