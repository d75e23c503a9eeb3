/*
 * Handles an exception by logging a message that starts with needToShowChromeLiteModeInstructions
 * through Logger2 and returning Boolean.FALSE. The second log argument comes from decode, which
 * copies a slice of the static alphabet and then unfolds, rotates, reverses and shifts it in that
 * order. initTables sets alphabet from the static initializer before INSTANCE is created, and
 * invoke, decode and the initializer advance the shared counter and shadowCounter modulo 128.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ChromeLiteModeLogger extends Lambda implements Function1 {
    private static int counter = 1;
    private static char[] alphabet;
    public static final ChromeLiteModeLogger INSTANCE;
    private static int shadowCounter;

    @Override
    public final Object invoke(Object o1) {
        // Any argument that is not an Exception throws ClassCastException.
        Exception exc = (Exception) o1;
        Intrinsics.checkNotNull(exc, "");
        // The message is the fixed prefix followed by the exception's toString.
        StringBuilder sb = new StringBuilder().append("needToShowChromeLiteModeInstructions ").append(exc);
        Logger2.log("",
                decode(true, new int[]{},
                new byte[]{}).intern(),
                sb.toString(), true);
        Boolean result = Boolean.FALSE;
        int i = counter + 59;
        shadowCounter = i % 128;
        if (i % 2 == 0) {
            return result;
        }
        int i1 = 46 / 0;
        return result;
    }

    static {
        initTables();
        INSTANCE = new ChromeLiteModeLogger();
        int i = counter + 99;
        shadowCounter = i % 128;
        if (i % 2 != 0) {
            ((ChromeLiteModeLogger) null).superHashCode();
        }
    }

    static void initTables() {
        alphabet = new char[]{};
    }

    ChromeLiteModeLogger() {
        super(1);
    }

    // Decodes a slice of the alphabet: bit-unfolding, rotation, optional reversal and shift.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        // params needs at least four entries: start, length, shift and rotation, in that order.
        int i = 0;
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = alphabet;
        char[] out = new char[length];
        // Copies length characters from alphabet starting at start, so start + length must lie
        // within the table.
        System.arraycopy(table, start, out, 0, length);
        if (bits != null) {
            char[] unfolded = new char[length];
            char previous = '\0';
            for (int i5 = 0; i5 < length; i5++) {
                int i6 = shadowCounter + 49;
                counter = i6 % 128;
                int i7 = i6 % 2;
                if (bits[i5] == 1) {
                    // Each unfolded char is twice the input char plus its bit, minus the previous
                    // unfolded char; for an input of 5, bit 1 and previous 3 this gives 10 + 1 - 3
                    // = 8.
                    unfolded[i5] = (char) ((out[i5] << 1) + 1 - previous);
                } else {
                    unfolded[i5] = (char) ((out[i5] << 1) - previous);
                }
                previous = unfolded[i5];
            }
            out = unfolded;
        }
        // Rotates left by rotation places, so "abcde" with rotation 2 becomes "cdeab"; rotation
        // must not exceed length.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(out, 0, copy, 0, length);
            int i5 = length - rotation;
            System.arraycopy(copy, 0, out, i5, rotation);
            System.arraycopy(copy, rotation, out, 0, i5);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i5 = 0; i5 < length; i5++) {
                int i6 = shadowCounter + 111;
                counter = i6 % 128;
                int i7 = i6 % 2;
                reversed[i5] = out[length - i5 - 1];
            }
            out = reversed;
        }
        if (shift > 0) {
            for (; i < length; i++) {
                // The shift is subtracted from every character after reversal, so the order of
                // steps changes the result.
                out[i] -= params[2];
            }
        }
        return new String(out);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
