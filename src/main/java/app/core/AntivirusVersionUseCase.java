/*
 * Returns the antivirus version from the ScanStore given at construction, after checking that the
 * argument is a non-null Unit. A nested LoggerAdapter lets an FSVpn.Logger act as an
 * AppLogger.LogSink by forwarding log lines and flushes to it. The static key is set once in the
 * class initializer and is read only by decode.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AntivirusVersionUseCase extends LiveTaskRunner {
    private static int flowCounter;
    private static long key;
    private static int flowSeed = 1;
    private final ScanStore antiVirus;

    /**
     * Only log and flush reach the wrapped logger; start and bindTag do nothing, and the flush
     * argument is ignored.
     */
    public static final class LoggerAdapter implements AppLogger.LogSink {
        private FSVpn.Logger logger = null;

        private LoggerAdapter() {
        }

        /**
         * The logger must be non-null, because log and flush call it without a check and would
         * throw NullPointerException.
         */
        public LoggerAdapter(FSVpn.Logger logger) {
            this();
            this.logger = logger;
        }

        @Override
        public final void log(int i, String tag, String message) {
            this.logger.println(i, tag, message);
        }

        @Override
        public final void flush(String s) {
            this.logger.flush();
        }

        @Override
        public final void start() {
        }

        @Override
        public final void bindTag(String s, int i) {
        }
    }

    static {
        initKey();
        int i = flowCounter + 93;
        flowSeed = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final Object execute(Object obj) {
        int i = flowSeed + 111;
        flowCounter = i % 128;
        int i2 = i % 2;
        // A non-Unit argument fails at the cast with ClassCastException before the null check
        // runs.
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        decode(new char[]{}).intern();
        // The store's Integer is returned unchanged and is not cached, so each call asks the store
        // again.
        Integer version = this.antiVirus.getVersion();
        int i3 = flowCounter + 95;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return version;
    }

    public AntivirusVersionUseCase(ScanStore scanStore) {
        Intrinsics.checkNotNullParameter(scanStore, "antiVirus");
        this.antiVirus = scanStore;
    }

    static void initKey() {
        key = 8068772879242702853L;
    }

    // Decodes an obfuscated character array into a string.
    private static String decode(char[] cArr) {
        // The text is blank in this build.
        if (cArr.length == 0) {
            return "";
        }
        char[] chars = StringCipher.expand(key, cArr);
        int i = 4;
        while (i < chars.length) {
            int i1 = flowSeed + 17;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            // Each character from index 4 onward is XORed with one of the first four characters,
            // picked by i % 4, and with the low 16 bits of (i - 4) * key. The first four
            // characters serve only as this mask and are cut from the result.
            chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * key);
            i++;
            int i3 = flowCounter + 25;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
        }
        return new String(chars, 4, chars.length - 4);
    }
}
