/*
 * Exception handler for profile loading. It logs "currentUserType " followed by the exception
 * through Logger2.log, with a second argument produced by decode, and returns Unit. decode shifts
 * each source character and can then rotate and reverse the array. x2, set by init during class
 * initialisation, is the amount subtracted from each character.
 */
package app.core;

import android.graphics.Color;
import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UserTypeLogger extends Lambda implements Function1 {
    public static final UserTypeLogger INSTANCE;

    // parity counters and character shift used by decode
    private static int x0 = 1;
    private static int x1;
    private static int x2;

    static {
        init();
        INSTANCE = new UserTypeLogger();
        int next = x0 + 91;
        x1 = next % 128;
        if (next % 2 != 0) {
            ((UserTypeLogger) null).hashCode();
        }
    }

    UserTypeLogger() {
        super(1);
    }

    private static void init() {
        x2 = 8;
    }

    @Override
    public final Object invoke(Object value) {
        Exception exception = (Exception) value;
        Preconditions2.checkParameter(exception, "");
        // The message uses the exception's toString, appended after the fixed prefix.
        StringBuilder sb = new StringBuilder("currentUserType ");
        sb.append(exception);
        Logger2.log("", decode(Color.green(0) + 23, false, 1 - Color.alpha(0), 109 - KeyEvent.keyCodeFromString(""), new char[]{}).intern(), sb.toString(), true);
        Unit obj = Unit.INSTANCE;
        int next = x1 + 119;
        x0 = next % 128;
        if (next % 2 == 0) {
            int unused = 72 / 0;
        }
        return obj;
    }

    /**
     * Character i becomes source[i] + offset - x2. A positive rotation moves the first rotation
     * characters to the end: length 5 with rotation 2 turns abcde into cdeab. reverse then flips
     * the order. An empty source returns an empty string before anything else, and a length above
     * source.length throws ArrayIndexOutOfBoundsException.
     */
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] source) {
        if (source.length == 0) return "";
        char[] decoded = new char[length];
        int i = 0;
        while (i < length) {
            decoded[i] = (char) (source[i] + offset);
            decoded[i] -= x2;
            i++;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
            int next = x0 + 23;
            x1 = next % 128;
        }
        if (reverse) {
            char[] reversed = new char[length];
            int m = 0;
            while (m < length) {
                int next = x0 + 81;
                x1 = next % 128;
                if (next % 2 != 0) {
                    reversed[m] = decoded[length - m];
                    m += 20;
                    continue;
                }
                reversed[m] = decoded[(length - m) - 1];
                m++;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }
}
