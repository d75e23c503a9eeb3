/*
 * Shared one-argument function object that requires a non-null Exception, produces a string
 * through decode and returns Unit. decode copies a slice of the static character table and then
 * applies up to four steps in a fixed order: a bit-driven running difference, a left rotation, a
 * reversal and a subtraction.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ErrorReportFunction extends Lambda implements Function1 {
    private static int counter;
    private static char[] cipherChars;
    public static final ErrorReportFunction INSTANCE;
    private static int toggle;

    static {
        toggle = 1;
        initCipher();
        INSTANCE = new ErrorReportFunction();
        int next = counter + 29;
        toggle = next % 128;
        // counter is still 0 here, so next is 29, which is odd, and the guarded statement is not
        // reached.
        if ((next % 2 == 0 ? 64 : 54) == 64) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int next = counter + 101;
        toggle = next % 128;
        int even = next % 2 == 0 ? 1 : 0;
        // The null check runs first, so a null argument fails before decode is called. decode
        // returns an empty string at once for an empty params array, so both branches below give
        // the same value.
        Intrinsics.checkNotNullParameter((Exception) obj, "exception");
        (even != 1 ? decode(false, new int[]{},
                new byte[]{})
                : decode(false, new int[]{},
                new byte[]{})).intern();
        Unit unit = Unit.INSTANCE;
        int after = counter + 75;
        toggle = after % 128;
        int parity = after % 2;
        return unit;
    }

    // Decodes a slice of the cipher table: params holds start, length, shift flag and rotation.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        // A non-empty params array needs four entries; a shorter one throws
        // ArrayIndexOutOfBoundsException on the reads below.
        if (params.length == 0) {
            return "";
        }
        int index = 0;
        int start = params[0];
        int length = params[1];
        int shiftFlag = params[2];
        int rotation = params[3];
        char[] source = cipherChars;
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);
        if (bits != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            // Each output char is twice the input char minus the previous output char, plus one
            // where bits holds 1. For example, input 65 with bit 0 after a previous output of 30
            // gives 100.
            for (int position = 0; (position < length ? 79 : 78) == 79; position++) {
                if ((bits[position] == 1 ? 1 : 0) != 1) {
                    decoded[position] = (char) ((chars[position] << 1) - previous);
                } else {
                    decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                }
                previous = decoded[position];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab. A
            // rotation above length makes split negative, and arraycopy throws.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            int next = toggle + 87;
            counter = next % 128;
            int parity = next % 2;
            char[] reversed = new char[length];
            int position = 0;
            while (position < length) {
                int step = toggle + 93;
                counter = step % 128;
                int stepParity = step % 2;
                reversed[position] = chars[length - position - 1];
                position++;
                int after = counter + 71;
                toggle = after % 128;
                int afterParity = after % 2;
            }
            int last = toggle + 17;
            counter = last % 128;
            int lastParity = last % 2;
            chars = reversed;
        }
        if (shiftFlag > 0) {
            for (; index < length; index++) {
                // params[2] serves both as the flag and as the amount taken from every char.
                chars[index] -= params[2];
            }
        }
        return new String(chars);
    }

    ErrorReportFunction() {
        super(1);
    }

    static void initCipher() {
        cipherChars = new char[]{};
    }
}
