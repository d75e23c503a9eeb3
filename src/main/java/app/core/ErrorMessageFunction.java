/*
 * Handles an exception argument by checking that it is non-null, deriving a length from the tap
 * timeout and decoding an empty int array through BlockCipher.transform with a key table. The
 * result is interned and invoke returns Unit. initKeys sets keyTable in the static block before
 * INSTANCE is built. The static block, invoke and decode step the static counters modulo 128.
 */
package app.core;

import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorMessageFunction extends Lambda implements Function1 {
    private static int cycleState = 1;
    /**
     * keyTable is cloned for each decode, so BlockCipher.transform works on its own copy.
     */
    private static int[] keyTable;
    public static final ErrorMessageFunction INSTANCE;
    private static int cycleIndex;

    static {
        initKeys();
        INSTANCE = new ErrorMessageFunction();
        int step = cycleState + 101;
        cycleIndex = step % 128;
        if ((step % 2 != 0 ? 41 : 81) == 41) {
            ((ErrorMessageFunction) null).superHashCode();
        }
    }

    @Override
    public final Object invoke(Object exception) {
        int step = cycleIndex + 113;
        cycleState = step % 128;
        int parity = step % 2;
        Preconditions2.checkParameterNotNull((Exception) exception, "exception");
        // Shifting the tap timeout right by 16 keeps only its bits above the low 16, so any
        // timeout below 65536 gives a length of 24.
        decode(24 - (ViewConfiguration.getTapTimeout() >> 16),
                new int[]{}).intern();
        Unit unit = Unit.INSTANCE;
        int next = cycleIndex + 53;
        cycleState = next % 128;
        if ((next % 2 == 0 ? 58 : 42) != 42) {
            int crash = 31 / 0;
            return unit;
        }
        return unit;
    }

    // Decodes an obfuscated string packed two chars per int
    private static String decode(int length, int[] data) {
        // Empty data returns before any block work.
        if (data.length == 0) return "";
        int step = cycleIndex + 99;
        cycleState = step % 128;
        int parity = step % 2;
        char[] block = new char[4];
        // Each int carries two chars with the high half first, so out is twice data.length.
        char[] out = new char[data.length << 1];
        int[] key = keyTable.clone();
        int index = 0;
        // Each pass forms one block of four chars from two ints, so data needs an even length.
        while ((index < data.length ? 0 : 1) != 1) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            try {
                // transform is called with false, and any exception it throws is passed on
                // unchanged through rethrow.
                BlockCipher.transform(block, key, false);
            } catch (Exception e) {
                throw rethrow(e);
            }
            // Block chars land starting at index times 2, so ints 2 and 3 fill out[4] to out[7].
            int position = index << 1;
            out[position] = block[0];
            out[position + 1] = block[1];
            out[position + 2] = block[2];
            out[position + 3] = block[3];
            index += 2;
        }
        // Only the first length chars are kept, and the rest of out is dropped.
        String result = new String(out, 0, length);
        int exitStep = cycleIndex + 41;
        cycleState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
            ((ErrorMessageFunction) null).superHashCode();
            return result;
        }
        return result;
    }

    ErrorMessageFunction() {
        super(1);
    }

    static void initKeys() {
        keyTable = new int[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
