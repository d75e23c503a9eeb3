/*
 * Swallows an exception: invoke casts its argument to Exception, requires it to be non-null,
 * builds a string with decode and interns it without using the result, and returns Unit.INSTANCE.
 * The static initializer calls initChars before creating INSTANCE, so the character table, the
 * shift of 212 and both flags are in place before any decode call. invoke and decode share the
 * static counters. Each update adds a constant to one counter and stores the sum modulo 128 in the
 * other.
 */
package app.core;

import android.view.View;

final class ExceptionIgnorer extends LambdaBase implements Function1 {
    public static final ExceptionIgnorer INSTANCE;
    /**
     * Step counters kept in 0..127 by the modulo after each update; only their parity is ever
     * tested.
     */
    private static int counterA = 1;
    private static int counterB;
    private static boolean flagA;
    private static boolean flagB;
    private static char[] chars;
    private static int offset;

    static {
        initChars();
        INSTANCE = new ExceptionIgnorer();
        int next = counterA + 101;
        counterB = next % 128;
        if ((next % 2 != 0 ? 43 : 13) != 13) {
            ((ExceptionIgnorer) null).superHashCode();
        }
    }

    @Override
    public final Object invoke(Object value) {
        int next = counterB + 103;
        counterA = next % 128;
        int parity = next % 2;
        Preconditions2.checkNotNullParameter((Exception) value, "exception");
        // View.MeasureSpec.getSize(0) is 0, so the offset passed is 127. With flagB set by
        // initChars, decode takes the byte-array branch and ignores the null text and args.
        decode(127 - View.MeasureSpec.getSize(0), null,
                new byte[]{-110, -115, -111, -112, -113, -114, -115, -125, -116, -117, -118, -119, -123, -119, -120,
                -121, -122, -123, -124, -125, -126, -127}, null).intern();
        Unit unit = Unit.INSTANCE;
        int step = counterA + 41;
        counterB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            return unit;
        }
        int length = ((Object[]) null).length;
        return unit;
    }

    // Rebuilds a string by indexing the shared character table in reverse order.
    private static String decode(int offset, char[] text, byte[] modifications, int[] args) {
        char[] table = chars;
        int shift = ExceptionIgnorer.offset;
        // Any mode other than 2, which is the case while flagB is true, selects the modifications
        // branch; otherwise flagA picks text over args.
        int mode = flagB ? 47 : 2;
        int index = 0;
        if (mode != 2) {
            int next = counterA + 65;
            counterB = next % 128;
            int parity = next % 2;
            int length = modifications.length;
            char[] result = new char[length];
            int position = 0;
            while ((position < length ? 0 : 1) == 0) {
                int step = counterB + 19;
                counterA = step % 128;
                if ((step % 2 == 0 ? 25 : 2) != 25) {
                    // Walks modifications from its last element, shifts each byte by offset into
                    // the table and subtracts the stored shift, so the output runs in reverse
                    // input order.
                    result[position] = (char) (table[modifications[length - 1 - position] + offset] - shift);
                    position++;
                    continue;
                }
                result[position] = (char) (table[modifications[(length << 0) + position] * offset] * shift);
                position += 25;
            }
            String decoded = new String(result);
            int last = counterA + 67;
            counterB = last % 128;
            int lastParity = last % 2;
            return decoded;
        }
        if (flagA) {
            int next = counterB + 57;
            counterA = next % 128;
            int parity = next % 2;
            int length = text.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                result[index] = (char) (table[text[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        }
        int length = args.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            result[index] = (char) (table[args[length - 1 - index] - offset] - shift);
        }
        return new String(result);
    }

    ExceptionIgnorer() {
        super(1);
    }

    /**
     * Must run before decode, since it sets the table, the shift that decode subtracts and the two
     * branch flags.
     */
    static void initChars() {
        offset = 212;
        chars = new char[]{'\u0124', '\u0146', '\u013d', '\u014a', '\u0135',
                '\u0137', '\u014d', '\u0127', '\u0148', '\u0149', '\u0147', '\u012a', '\u0139', '\u014b', '\u0121',
                '\u0143', '\u0138', '\u0140'};
        flagA = true;
        flagB = true;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
