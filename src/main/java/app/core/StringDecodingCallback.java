/*
 * Singleton one-argument function that takes an Exception and runs the not-null parameter check.
 * It then calls the private decode helper on an empty array, interns and discards the result, and
 * returns Unit. Given data, decode deciphers the input two chars at a time with CharCipher and
 * four static keys, and treats the first deciphered char as the length of the text that follows.
 * The static block sets the keys before it creates INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StringDecodingCallback extends Lambda implements Function1 {
    private static int counterA = 1;
    private static int counterB = 0;
    public static final StringDecodingCallback INSTANCE;

    // decode keys
    private static char key1;
    private static char key2;
    private static char key3;
    private static char key4;

    StringDecodingCallback() {
        super(1);
    }

    static {
        // The keys are assigned before INSTANCE exists, so they are in place before any caller can
        // obtain the instance.
        initKeys();
        StringDecodingCallback obj = new StringDecodingCallback();
        INSTANCE = obj;
        int tmp = counterB + 17;
        counterA = tmp % 128;
    }

    @Override
    public final Object invoke(Object errorObj) {
        int tmp = counterA + 109;
        counterB = tmp % 128;
        int d = tmp % 2;

        Preconditions2.checkNotNullParameter((Exception) errorObj, "");

        decode(new char[]{}).intern();

        Unit result = Unit.INSTANCE;
        tmp = counterA + 65; // 'A'
        counterB = tmp % 128;
        d = tmp % 2;
        return result;
    }

    /**
     * The input length must be even, since each step reads input[i] and input[i + 1].
     */
    private static String decode(char[] input) {
        // The text is blank in this build.
        if ((input == null || input.length == 0)) {
            return "";
        }
        char[] decoded;
        char[] buffer;

        int tmp = counterA + 87;
        counterB = tmp % 128;
        if (tmp % 2 != 0) {
            decoded = new char[input.length];
            // Only the first two slots of buffer are ever used, so either size works.
            buffer = new char[4];
        } else {
            decoded = new char[input.length];
            buffer = new char[2];
        }

        int i = 0;
        while (i < input.length) {
            tmp = counterA + 79; // 'O'
            counterB = tmp % 128;
            int d = tmp % 2;

            buffer[0] = input[i];
            buffer[1] = input[i + 1];

            CharCipher.decipher(buffer, key1, key2, key3, key4);

            decoded[i] = buffer[0];
            decoded[i + 1] = buffer[1];

            i += 2;
        }

        // decoded[0] gives the text length; with an input of length 6 it must be at most 5, or the
        // String constructor throws.
        int length = decoded[0];
        String result = new String(decoded, 1, length);
        return result;
    }

    // initKeys populates the four decode keys
    static void initKeys() {
        key1 = '\ufaa1';
        key2 = '\u4796';
        key3 = '\u052b';
        key4 = '\u72ce';
    }

}
