/*
 * A one-argument function taking an Exception: it rejects null, steps the static counters sequence
 * and state, runs decodeString on its literal and interns the result, then returns Unit. invoke
 * and decodeString read and write the same static counters, and the static initializer sets key
 * through initKey before any decode can run.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorLogHandler extends Lambda implements Function1 {
    private static int sequence = 1;
    private static long key;
    public static final ErrorLogHandler INSTANCE;
    private static int state;

    @Override
    public final Object invoke(Object p1) {
        // On the first call sequence is still 1, so counter is 12, state becomes 12 and the even
        // counter picks the else branch.
        int counter = sequence + 11;
        state = counter % 128;
        boolean odd;
        if (counter % 2 != 0) {
            odd = true;
        } else {
            odd = false;
        }

        Exception exception = (Exception)p1;
        Intrinsics.checkNotNullParameter(exception, "exception");
        Unit result;
        if (odd) {
            decodeString(new char[]{}).intern();
            result = Unit.INSTANCE;
            ((Object[])null).equals(null);
        } else {
            decodeString(new char[]{}).intern();
            result = Unit.INSTANCE;
        }

        return result;
    }

    // The first four decoded chars seed the XOR and are not part of the result.
    private static String decodeString(char[] encoded) {
        // Each char from index 4 on is XORed with one of the first four chars and with (i - 4)
        // times key, cut to 16 bits by the cast.
        char[] chars = StringDecoder.transform(key, encoded);
        for (int i = 4; i < chars.length; i++) {
            int counter = state + 33;
            sequence = counter % 128;
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * key);
        }

        String decoded = new String(chars, 4, chars.length - 4);
        int counter = state + 91;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            ((Object[])null).equals(null);
        }

        return decoded;
    }

    ErrorLogHandler() {
        super(1);
    }

    static {
        initKey();
        INSTANCE = new ErrorLogHandler();
        int counter = sequence + 87;
        state = counter % 128;
    }

    static void initKey() {
        key = -1232646232725935767L;
    }
}
