/*
 * Handles an exception passed to invoke by checking that it is non-null and running decode on a
 * seed char and a sign value taken from Android platform queries. The decoded string is interned
 * and invoke returns Unit. The static block sets the xor constants through initKeys before it
 * builds INSTANCE. cycleIndex and cycleState are static counters that the static block, invoke and
 * decode each step and reduce modulo 128.
 */
package app.core;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

final class ExceptionLogger extends LambdaBase implements Function1 {
    /**
     * xorInt, xorLong and xorChar are folded into each decoded char in both formulas; only
     * initKeys sets them.
     */
    private static int xorInt;
    private static long xorLong;
    private static int cycleIndex;
    private static char xorChar;
    public static final ExceptionLogger INSTANCE;
    private static int cycleState;

    static {
        cycleState = 1;
        initKeys();
        INSTANCE = new ExceptionLogger();
        int step = cycleIndex + 99;
        cycleState = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            int crash = 69 / 0;
        }
    }

    @Override
    public final Object invoke(Object exception) {
        int step = cycleIndex + 47;
        cycleState = step % 128;
        int parity = step % 2;
        Preconditions2.checkParameterNotNull((Exception) exception, "exception");
        // Only the bits of the fading edge length above the low 16 reach the seed char.
        char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        char[] state = {};
        float minVolume = AudioTrack.getMinVolume();
        // The sign of AudioTrack.getMinVolume becomes 1, 0 or -1 and is passed as the adjust
        // amount; the interned string is not kept.
        decode(seed, state, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                new char[]{},
                new char[]{}).intern();
        Unit unit = Unit.INSTANCE;
        int next = cycleState + 123;
        cycleIndex = next % 128;
        if ((next % 2 != 0 ? 39 : 1) != 1) {
            int length = ((Object[]) null).length;
            return unit;
        }
        return unit;
    }

    // Decodes an obfuscated string from the given key material and data
    private static String decode(char seed, char[] state, int adjust, char[] keyBase, char[] data) {
        int step = cycleState + 125;
        cycleIndex = step % 128;
        int parity = step % 2;
        // Both arrays are cloned so that mixing in place leaves the caller's arrays as they were.
        char[] key = keyBase.clone();
        char[] mixed = state.clone();
        // The seed is xored into the first key char, and adjust is added to the third state char,
        // before any output char is built.
        key[0] = (char) (seed ^ key[0]);
        mixed[2] += (char) adjust;
        int length = data.length;
        char[] out = new char[length];
        int index = 0;
        while (true) {
            // When index reaches data.length, the collected chars become the result, so empty data
            // decodes no char.
            if ((index < length ? 1 : 0) != 1) {
                String result = new String(out);
                int exitStep = cycleIndex + 93;
                cycleState = exitStep % 128;
                if ((exitStep % 2 == 0 ? 46 : 77) != 46) {
                    return result;
                }
                ((ExceptionLogger) null).superHashCode();
                return result;
            }
            // Each pass steps cycleIndex from cycleState, and the parity of that step picks which
            // of the two formulas decodes this index.
            int loopStep = cycleState + 95;
            cycleIndex = loopStep % 128;
            if ((loopStep % 2 != 0 ? 0 : 1) != 1) {
                CharMath.mix(key, mixed, index);
                out[index] = (char) (int) ((data[index] ^ key[(index >>> 4) + 4] | xorLong)
                        / xorInt | xorChar);
                index += 65;
                continue;
            }
            // CharMath.mix updates key and mixed for this index before the xor; the key char used
            // is key[(index + 3) % 4], so index 5 uses key[0].
            CharMath.mix(key, mixed, index);
            out[index] = (char) (int) (data[index] ^ key[(index + 3) % 4] ^ xorLong
                    ^ xorInt ^ xorChar);
            index++;
        }
    }

    /**
     * Arity 1 is passed to LambdaBase to match the single-argument invoke.
     */
    ExceptionLogger() {
        super(1);
    }

    /**
     * Sets the three xor constants; the static block calls it before INSTANCE exists.
     */
    static void initKeys() {
        xorChar = '\ua0ad';
        xorLong = 0L;
        xorInt = 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
