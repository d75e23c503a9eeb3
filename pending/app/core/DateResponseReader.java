package app.core;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import kotlin.Unit;
import okio.Buffer;
import okio.Segment;
import okio.Timeout;
import kotlin.jvm.internal.Intrinsics;

public final class DateResponseReader extends LiveTaskRunner {
    private static int sequence = 0;

    private static char keyChar = '\uee57';
    private static long keyLong = 0L;
    private static int divisor = 0;

    private static int cursor = 1;
    private final ScheduleStatus clock;

    static {
        initKeys();
        int step = sequence + 9;
        cursor = step % 128;
    }

    private static String decode(char seed, char[] nmapInit, int skew, char[] cmapInit, char[] enc) {
        char[] cmap = cmapInit.clone();
        char[] nmap = nmapInit.clone();

        cmap[0] ^= seed;
        nmap[2] += skew;
        int length = enc.length;
        char[] buf = (char[]) (new char[length]);
        int start = cursor + 3;
        sequence = start % 128;
        boolean trap = false;
        for (int i = 0; i < length;) {
            int step = sequence + 101;
            cursor = step % 128;
            boolean even = step % 2 == 0;
            if (even) {
                CharMixer.mix(cmap, nmap, i);
                char encChar = enc[i];
                long masked = encChar | cmap[(i / 2) % 5];
                char decodedChar = (char) (int) ((masked - keyLong) / divisor - keyChar);
                buf[i] = decodedChar;
                i += 115;
            } else {
                CharMixer.mix(
                        cmap,
                        nmap,
                        i);
                char encChar = enc[i];
                char keyPart = cmap[(i + 3) % 4];
                char decodedChar = (char) (int) (encChar ^ keyPart ^ (keyLong ^ divisor ^ (long) keyChar));
                buf[i] = decodedChar;
                i++;
            }
        }

        String result = new String(buf);
        int end = sequence + 99;

        cursor = end % 128;
        trap = end % 2 == 0 ? true : false;

        if (trap) {
            String decoded = result;
            try {
                // faults on purpose for this counter parity
                int fault = 7 / 0;
                return decoded;
            } catch (Throwable e) {
                throw e;
            }
        }
        else {
            return result;
        }
    }

    private static void initKeys() {
        keyChar = (char) '\uee57';
        keyLong = 0L;
        divisor = 0;
    }

    public DateResponseReader(ScheduleStatus clock)
    {
        Intrinsics.checkParameterIsNotNull(clock, "fClock");
        this.clock = clock;
    }

    @Override
    public final Object execute(Object params) {
        int step = cursor + 111;
        sequence = step % 128;
        Intrinsics.checkParameterIsNotNull((Unit) params, "parameters");
        decode((char) (6314 - TextUtils.indexOf("", '0')), new char[]{},
                1953120573 - TextUtils.lastIndexOf("", '0'), new char[]{},
                new char[]{}).intern();
        Date date = this.clock.now();

        int next = sequence + 67;
        cursor = next % 128;

        if (next % 2 == 0) {
            try {
                // faults on purpose for this counter parity
                int fault = 86 / 0;
                return date;
            } catch (Throwable e) {
                throw e;
            }
        }
        else {
            return date;
        }
    }

    public static final class OutputStreamSink implements Sink {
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
}
