/*
 * Shared one-argument callback that passes its argument, cast to Exception, to
 * Preconditions2.checkNotNullParameter, runs the pairwise decode on an empty array, interns the
 * result and returns Unit. The four keys are set in the static initializer before the singleton is
 * built, so every decode sees them.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DecodingErrorHandler extends Lambda implements Function1 {
    private static char firstKey;
    private static char secondKey;
    private static char thirdKey;
    private static char fourthKey;
    public static final DecodingErrorHandler INSTANCE;

    static {
        initKeys();
        INSTANCE = new DecodingErrorHandler();
    }

    @Override
    public final Object invoke(Object event) {
        Preconditions2.checkNotNullParameter((Exception) event, "");
        decode(new char[]{}).intern();
        return Unit.INSTANCE;
    }

    private static String decode(char[] encoded) {
        if (encoded.length == 0) return "";
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        // The loop walks two chars at a time, so the input length must be even; an odd length
        // reads past the array end and throws.
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            int next = i + 1;
            pair[1] = encoded[next];
            StringCipher.decryptPair(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[next] = pair[1];
        }
        // The first decoded char holds the text length.
        char length = decoded[0];
        // The text starts after the length char, so decoded[0] must be at most the array length
        // minus one or the String constructor throws.
        return new String(decoded, 1, length);
    }

    DecodingErrorHandler() {
        super(1);
    }

    static void initKeys() {
        firstKey = '\u8cc1';
        secondKey = '\u1e36';
        thirdKey = '\u6b85';
        fourthKey = '\u33a8';
    }

}
