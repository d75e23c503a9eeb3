package app.core;

import java.io.IOException;
import java.io.InputStream;
import okio.Buffer;
import okio.Source;
import okio.Timeout;
import kotlin.Unit;
import okio.Segment;

/**
 * トグルのアクション
 */
public final class ToggleAction extends UseCase {
    public ToggleAction(SettingsController settings) {
        Preconditions2.read(settings, "");
        this.settings = settings;
    }

    @Override
    public final Object execute(Object parameters) {
        int state = flowState + 59;
        flowCounter = state % 128;
        boolean enabled = (Boolean) parameters;
        decode(new char[]{}).intern();
        settings.refresh(enabled);
        Unit result = Unit.INSTANCE;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        state = flowState + 49;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    private final SettingsController settings;

    private static int flowCounter = 0;
    private static int flowState = 1;
    private static char firstKey;
    private static char secondKey;
    private static char thirdKey;
    private static char fourthKey;

    static {
        try {
            initKeys();
        } catch (Exception e) {
            throw e;
        }

        int state = flowCounter + 89;
        flowState = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static String decode(char[] data) {
        int i = flowCounter + 1;
        flowState = i % 128;

        char[] destination = new char[data.length];
        char[] passBuffer = new char[2];
        int index = 0;
        while (index < data.length) {
            i = flowCounter + 101;
            flowState = i % 128;

            passBuffer[0] = data[index];
            passBuffer[1] = data[index + 1];
            CharCipher.decodePair(passBuffer, firstKey, secondKey, thirdKey, fourthKey);
            destination[index] = passBuffer[0];
            destination[index + 1] = passBuffer[1];
            index += 2;

            i = flowCounter + 123;
            flowState = i % 128;
        }

        // the first decoded char holds the length of the text that follows
        char length = destination[0];
        return new String(destination, 1, length);
    }

    /**
     * 復元キー
     */
    static void initKeys() {
        firstKey = '\u46f4';
        secondKey = '\u2b3c';
        thirdKey = '\u0e39';
        fourthKey = '\u7495';
    }

    public static final class StreamSource implements Source {
        private InputStream input;
        private Timeout timeout;

        private StreamSource() {
        }

        public StreamSource(InputStream input, Timeout timeout) {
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

}
