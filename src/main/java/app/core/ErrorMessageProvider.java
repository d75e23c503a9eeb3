/*
 * A singleton one-argument Kotlin function that null-checks an Exception argument, runs a string
 * decode whose result is interned and dropped, and returns Unit. Apart from the null check,
 * calling it changes only the static step counters. The decode routine rebuilds text from a slice
 * of keyChars through up to four optional stages in a fixed order: bit unpacking, left rotation,
 * reversal and subtraction of a shift. FinderPermissionChecker passes INSTANCE alongside the
 * locate-permission lookup.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ErrorMessageProvider extends Lambda implements Function1 {
    private static int flowCounter = 1;
    /**
     * Source table that decode slices; initKeyChars empties it in the static initializer.
     */
    private static char[] keyChars;
    public static final ErrorMessageProvider INSTANCE;
    private static int flowState;

    /**
     * A null argument throws through the Kotlin null check, and a non-Exception argument fails the
     * cast.
     */
    @Override
    public final Object invoke(Object obj) {
        int step = flowState + 59;
        flowCounter = step % 128;
        String decoded;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            Intrinsics.checkNotNullParameter((Exception) obj, "");
            decoded = decode(true, new int[0], new byte[0]);
        } else {
            Intrinsics.checkNotNullParameter((Exception) obj, "");
            decoded = decode(false, new int[0], new byte[0]);
        }
        decoded.intern();
        return Unit.INSTANCE;
    }

    // Decodes a slice of the key table: bit unpacking, rotation, reversal and shift.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        // Empty params return before the reads of params[0..3], which need at least four entries.
        if (params.length == 0) return "";
        int index = 0;
        // params holds start, length, shift and rotation in that order, and start plus length must
        // lie within keyChars.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = keyChars;
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);
        // Each output char is twice the input char, plus bits[i], minus the previous output; for
        // example, chars {3,5} with bits {1,0} give 7, then 10-7=3.
        if (bits != null) {
            char[] unpacked = new char[length];
            char previous = 0;
            for (int i = 0; i < length; i++) {
                if ((bits[i] == 1 ? 'I' : 'Z') != 'I') {
                    unpacked[i] = (char) ((chars[i] << 1) - previous);
                } else {
                    int bitStep = flowCounter + 31;
                    flowState = bitStep % 128;
                    unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                }
                previous = unpacked[i];
            }
            chars = unpacked;
        }
        // Rotates left by rotation positions; for example, length 5 with rotation 2 turns abcde
        // into cdeab. rotation must not exceed length.
        if ((rotation > 0 ? 0 : 1) != 1) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Reversal runs after rotation, and the two do not commute: abcde rotated by 2 and then
        // reversed gives baedc.
        if ((reverse ? 0 : 1) != 1) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                int reverseStep = flowCounter + 29;
                flowState = reverseStep % 128;
                reversed[i] = chars[(length - i) - 1];
            }
            chars = reversed;
        }
        // As the final stage, params[2] is subtracted from chars in place, after all reordering is
        // done.
        if (shift > 0) {
            while (index < length) {
                int shiftStep = flowCounter + 65;
                flowState = shiftStep % 128;
                if ((shiftStep % 2 != 0 ? 'C' : '?') != '?') {
                    chars[index] = (char) (chars[index] - params[2]);
                    index += 46;
                    continue;
                }
                chars[index] = (char) (chars[index] - params[2]);
                index++;
            }
        }
        String str = new String(chars);
        int returnStep = flowState + 117;
        flowCounter = returnStep % 128;
        return str;
    }

    /**
     * An arity of 1 matches the Function1 interface.
     */
    ErrorMessageProvider() {
        super(1);
    }

    static void initKeyChars() {
        keyChars = new char[0];
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // keyChars is set before INSTANCE is built, so the table exists before any invoke.
        initKeyChars();
        INSTANCE = new ErrorMessageProvider();
        int step = flowCounter + 63;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            ((ErrorMessageProvider) null).superHashCode();
        }
    }
}
