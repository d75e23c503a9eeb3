/*
 * A one-argument function that ConsentObserver passes as its error handler. It rejects a null
 * Exception, steps the static counters state and sequence, runs decodeString on its literal and
 * interns the result, and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConsentErrorHandler extends Lambda implements Function1 {
    private static int sequence;
    private static long key;
    public static final ConsentErrorHandler INSTANCE;
    private static int state;

    @Override
    public final Object invoke(Object p1) {
        // On the first call the static initializer has left state at 5 (set to 1, then sequence 0
        // plus 5), so counter is 20 and sequence becomes 20.
        int counter = state + 15;
        sequence = counter % 128;

        Exception exception = (Exception)p1;
        Intrinsics.checkNotNullParameter(exception, "");
        decodeString(new char[]{}).intern();
        Unit result = Unit.INSTANCE;
        // next starts from sequence as decodeString left it, or as the first step set it if
        // decodeString returned early.
        int next = sequence + 1;
        state = next % 128;
        if (next % 2 == 0) {
            int failure = 13 / 0;
        }

        return result;
    }

    // The first four decoded chars seed the XOR and are not part of the result.
    private static String decodeString(char[] encoded) {
        // Returns before transform is called, so an empty input never touches key or the counters.
        if (encoded.length == 0) return "";
        char[] chars = StringDecoder.transform(key, encoded);
        int i = 4;
        while (i < chars.length) {
            // Chars past the first four are XORed with chars[i % 4] and with (i - 4) times key,
            // cut to 16 bits by the cast.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * key);
            i++;
            int counter = sequence + 95;
            state = counter % 128;
        }

        String decoded = new String(chars, 4, chars.length - 4);
        int counter = state + 35;
        sequence = counter % 128;
        if (counter % 2 != 0) {
            ((Object[])null).equals(null);
        }

        return decoded;
    }

    ConsentErrorHandler() {
        super(1);
    }

    static {
        state = 1;
        initKey();
        INSTANCE = new ConsentErrorHandler();
        int counter = sequence + 5;
        state = counter % 128;
    }

    static void initKey() {
        key = -1414041433295292934L;
    }
}
