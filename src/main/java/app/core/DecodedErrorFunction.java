/*
 * Handles an exception argument by checking that it is non-null and decoding an empty char array
 * through PairCipher.decrypt with four static key chars. The result is interned and invoke returns
 * Unit. The static block fills the keys through initKeys before it creates the shared INSTANCE.
 * The static block, invoke and decode all step the static counters modulo 128.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DecodedErrorFunction extends Lambda implements Function1 {
    /**
     * key1 to key4 are set only in initKeys and are passed to PairCipher.decrypt for each pair.
     */
    private static char key2;
    private static int cycleIndex;
    private static char key1;
    private static char key4;
    private static char key3;
    public static final DecodedErrorFunction INSTANCE;
    private static int cycleState;

    static {
        cycleState = 1;
        initKeys();
        INSTANCE = new DecodedErrorFunction();
        int step = cycleIndex + 21;
        cycleState = step % 128;
        if ((step % 2 == 0 ? 65 : 17) != 17) {
            int crash = 15 / 0;
        }
    }

    DecodedErrorFunction() {
        super(1);
    }

    static void initKeys() {
        key1 = '\u69ee';
        key2 = '\u9d18';
        key3 = '\uc12d';
        key4 = '\u5882';
    }

    @Override
    public final Object invoke(Object exception) {
        // The parity of the step picks one of two branches, and both check the argument and decode
        // the same way.
        int step = cycleState + 109;
        cycleIndex = step % 128;
        int branch = step % 2 != 0 ? 75 : 43;
        Unit unit;
        if (branch != 43) {
            Preconditions2.checkParameterNotNull((Exception) exception, "exception");
            decode(new char[]{}).intern();
            unit = Unit.INSTANCE;
            int crash = 15 / 0;
        } else {
            Preconditions2.checkParameterNotNull((Exception) exception, "exception");
            decode(new char[]{}).intern();
            unit = Unit.INSTANCE;
        }
        int next = cycleIndex + 49;
        cycleState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            return unit;
        }
        ((DecodedErrorFunction) null).superHashCode();
        return unit;
    }

    // Decodes an obfuscated string; the first decoded char holds the length
    private static String decode(char[] data) {
        // An empty array returns before out[0] is read from a zero-length buffer.
        if (data.length == 0) return "";
        char[] out = new char[data.length];
        char[] pair = new char[2];
        int index = 0;
        // Each pass decrypts chars index and index + 1 as one pair, so data needs an even length.
        while ((index < data.length ? 25 : 75) == 25) {
            int loopStep = cycleIndex + 99;
            cycleState = loopStep % 128;
            int loopParity = loopStep % 2;
            pair[0] = data[index];
            int next = index + 1;
            pair[1] = data[next];
            PairCipher.decrypt(pair, key1, key2, key3, key4);
            out[index] = pair[0];
            out[next] = pair[1];
            index += 2;
            // cycleIndex is stepped again after each pair, so it moves twice for every two chars.
            int afterStep = cycleState + 15;
            cycleIndex = afterStep % 128;
            int afterParity = afterStep % 2;
        }
        // The first decrypted char is a length prefix, and the text is taken from out[1] on; a
        // prefix of 3 gives out[1] to out[3].
        char length = out[0];
        return new String(out, 1, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
