/*
 * Singleton one-argument Kotlin function that null-checks an Exception argument, decodes a string
 * using the class key, interns and drops it, and returns Unit. FinderPermissionChecker passes
 * INSTANCE alongside the user-profile lookup.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ExceptionHandler extends Lambda implements Function1 {
    private static int flowCounter;
    /**
     * 64-bit value used both by CharArrayTransformer.transform and as the per-position multiplier
     * in decodeString.
     */
    private static long key;
    public static final ExceptionHandler INSTANCE;
    private static int flowState;

    @Override
    public final Object invoke(Object obj) {
        int step = flowCounter + 97;
        flowState = step % 128;
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        decodeString(new char[]{}).intern();
        Unit result = Unit.INSTANCE;
        int returnStep = flowCounter + 123;
        flowState = returnStep % 128;
        return result;
    }

    // Decodes an encoded string constant with the class key.
    private static String decodeString(char[] encoded) {
        int step = flowState + 37;
        flowCounter = step % 128;
        // The first four transformed chars act as a repeating seed. From index 4 on, each char is
        // XORed with seed[i % 4] and with (i-4)*key, truncated to its low 16 bits.
        char[] transform = CharArrayTransformer.transform(key, encoded);
        for (int i = 4; i < transform.length; i++) {
            char c = (char) (transform[i % 4] ^ transform[i]);
            long position = (long) (i - 4);
            long keyValue = key;
            transform[i] = (char) (c ^ (position * keyValue));
            int loopStep = flowState + 75;
            flowCounter = loopStep % 128;
        }
        // Inputs shorter than four chars yield no text, which avoids a negative count in the
        // String constructor.
        if (transform.length < 4) return "";
        String str = new String(transform, 4, transform.length - 4);
        int returnStep = flowState + 29;
        flowCounter = returnStep % 128;
        return str;
    }

    ExceptionHandler() {
        super(1);
    }

    static void initKey() {
        key = -2898195853904638429L;
    }

    static {
        // flowState starts at 1, and initKey runs before INSTANCE is created, so invoke always
        // sees the key set.
        flowState = 1;
        initKey();
        INSTANCE = new ExceptionHandler();
        int step = flowCounter + 73;
        flowState = step % 128;
        if ((step % 2 == 0 ? 85 : 17) != 17) {
            int quotient = 55 / 0;
        }
    }
}
