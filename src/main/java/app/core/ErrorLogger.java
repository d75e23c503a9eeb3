/*
 * Provides a singleton one-argument Kotlin function that takes an exception, logs it with the
 * message "Unhandled error", and returns Unit. Each call advances two static counters that
 * `decodeMessage` also updates, so those counters are shared state for the whole class. The log
 * tag comes from `decodeMessage`, which shifts each input character and can then rotate and
 * reverse the result.
 */
package app.core;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda implements Function1 {
    /**
     * Subtracted from every decoded character, after the shift has been added. `initDecoder` sets
     * it to 150.
     */
    private static int offset;
    private static int index;
    public static final ErrorLogger INSTANCE;
    private static int nextIndex;

    static {
        // Runs before `INSTANCE` is created, so the decoder offset is already set when the first
        // `invoke` decodes a tag.
        nextIndex = 1;
        initDecoder();
        INSTANCE = new ErrorLogger();
        int step = index + 57;
        // Taking the value modulo 128 keeps both counters in the range 0 to 127.
        nextIndex = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final Object invoke(Object error) {
        int step = index + 55;
        nextIndex = step % 128;
        int parity = step % 2;
        // The cast comes before the null check, so an argument that is not an `Exception` fails
        // with `ClassCastException`.
        Preconditions2.checkNotNullParameter((Exception) error, "");
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 45;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Logger2.log("",
                decodeMessage(length, true,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 22,
                        253 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        new char[]{}).intern(),
                "Unhandled error", true);
        Unit result = Unit.INSTANCE;
        int step2 = index + 39;
        nextIndex = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    // Shifts, rotates and optionally reverses the given characters to decode a string.
    private static String decodeMessage(int len, boolean reverse, int rotation, int shift, char[] strChars) {
        if (strChars.length == 0) return "";
        int step = nextIndex + 79;
        index = step % 128;
        char[] strChars1;
        int i;
        if (step % 2 != 0) {
            strChars1 = new char[len];
            i = 1;
        } else {
            strChars1 = new char[len];
            i = 0;
        }
        for (; i < len; i++) {
            // Each character is moved up by `shift` and then down by `offset`. For example, code
            // 300 with shift 252 and offset 150 becomes 300 + 252 - 150 = 402.
            strChars1[i] = (char) (strChars[i] + shift);
            strChars1[i] -= offset;
        }
        if (rotation > 0) {
            char[] strChars2 = new char[len];
            System.arraycopy(strChars1, 0, strChars2, 0, len);
            // Rotates left by `rotation`, using a copy so that source and target don't overlap.
            // With `len` 5 and rotation 2, "abcde" becomes "cdeab". Requires `rotation <= len`.
            int rest = len - rotation;
            System.arraycopy(strChars2, 0, strChars1, rest, rotation);
            System.arraycopy(strChars2, rotation, strChars1, 0, rest);
        }
        if (reverse) {
            char[] dataChars = new char[len];
            int tmp = 0;
            while (tmp < len) {
                int loopStep = index + 47;
                nextIndex = loopStep % 128;
                if (loopStep % 2 == 0) {
                    dataChars[tmp] = strChars1[len % tmp * 1];
                    tmp += 103;
                    continue;
                }
                // Mirrors the positions: output index `tmp` takes input index `len - tmp - 1`.
                dataChars[tmp] = strChars1[len - tmp - 1];
                tmp++;
            }
            strChars1 = dataChars;
        }
        return new String(strChars1);
    }

    ErrorLogger() {
        // Arity 1 matches `Function1`.
        super(1);
    }

    static void initDecoder() {
        offset = 150;
    }
}
