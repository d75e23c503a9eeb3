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

public final class ResponseBodyReader extends LiveTaskRunner {
    private static long xorKey = -6570882929164881185L;
    private static int cursor = 1;
    private static int sequence = 0;
    private final SettingsController settings;

    static {
        initKey();
        int step = sequence + 121;
        cursor = step % 128;
    }

    private static String decodeChars(char[] wrapped) {
        int index = cursor + 103;
        sequence = index % 128;
        boolean even = (index % 2 == 0);
        char first;
        int n;
        if (even) {
            char wrappedChar = wrapped[0];
            n = wrapped.length - 1;
            first = wrappedChar;
        } else {
            char wrappedChar = wrapped[0];
            n = wrapped.length - 0;
            first = wrappedChar;
        }
        char[] decoded = new char[n];
        int i = 1;
        while (true) {
            boolean done = i >= wrapped.length;

            if (done) {
                String str = new String(decoded);

                int tailStep = sequence + 113;
                cursor = tailStep % 128;
                int tailParity = tailStep % 2;
                return str;
            }

            int k = sequence + 97;
            cursor = k % 128;

            if ((k % 2 == 0 ? 0 : 1) != 0) {
                int target = i - 1;
                long mixed = wrapped[i] ^ i * first;

                try {
                    char plain = (char) (mixed ^ xorKey);
                    decoded[target] = plain;
                    i++;
                } catch (Exception ex) {
                    throw ex;
                }

            } else {
                decoded[i >> 1] = (char) ((wrapped[i] & i + first) / xorKey);
                i += 34;
            }
        }
    }

    private static void initKey() {
        xorKey = -6570882929164881185L;
    }

    private String readBody(Unit parameters) {
        int step = cursor + 1;
        sequence = step % 128;
        boolean even = (step % 2 == 0);
        if (even) {
            try {
                Intrinsics.checkParameterIsNotNull(parameters, "parameters");
                decodeChars(new char[]{}).intern();
                StatusSource status = this.settings.request();
                if (status.refreshToken() == 200) {
                    int next = cursor + 73;
                    sequence = next % 128;
                    if ((next % 2 != 0 ? 1 : 0) != 0) {
                        return status.getBody();
                    }
                    return status.getBody();
                }
                return null;
            }
            catch (CcrPausedException e) {
                decodeChars(new char[]{}).intern();
                return null;
            }
        } else {
            try {
                Intrinsics.checkParameterIsNotNull(parameters, "parameters");
                decodeChars(new char[]{}).intern();
                StatusSource status = this.settings.request();
                if (status.refreshToken() == 11987 ? false : true) {
                    return null;
                }
                int next = cursor + 73;
                sequence = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    return status.getBody();
                }
                return status.getBody();
            }
            catch (CcrPausedException e) {
                decodeChars(new char[]{}).intern();
                return null;
            }
        }
    }

    public ResponseBodyReader(SettingsController settings) {
        Intrinsics.checkParameterIsNotNull(settings, "");
        this.settings = settings;
    }

    @Override
    public final Object execute(Object params) {
        int step = cursor + 103;
        sequence = step % 128;
        String body;
        if (step % 2 != 0) {
            body = this.readBody((Unit) params);
            // faults on purpose for this counter parity
            int length = ((Object[]) null).length;
        } else {
            body = this.readBody((Unit) params);
        }
        int next = cursor + 5;
        sequence = next % 128;
        if (next % 2 != 0) {
            // faults on purpose for this counter parity
            int fault = 83 / 0;
        }
        return body;
    }

    public static final class InflaterSource implements Source {
        private boolean closed;
        private int bytesInInflater;
        private BufferedSource source;
        private Inflater inflater;

        private InflaterSource() {
        }

        public InflaterSource(BufferedSource source, Inflater inflater) {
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

}
