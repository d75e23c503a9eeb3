/*
 * Forwards a Boolean to the state source of the ProtectionStateObserver given at construction.
 * invoke unboxes the value, runs decode on an empty array, passes the flag to
 * stateHolder.stateSource.update and returns Unit. decode and invoke share the static cycleIndex
 * and cycleState counters.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanStateAction extends Lambda implements Function1 {
    /**
     * xorKey is xored into each decoded char, and only its low 16 bits survive the char cast.
     */
    private static long xorKey = 4056872684841824936L;
    private static int cycleIndex;
    private static int cycleState = 1;
    private ProtectionStateObserver protectionStateObserver;

    BooleanStateAction(ProtectionStateObserver protectionStateObserver) {
        super(1);
        this.protectionStateObserver = protectionStateObserver;
    }

    @Override
    public final Object invoke(Object value) {
        int step = cycleIndex + 39;
        cycleState = step % 128;
        int parity = step % 2;
        // The unboxing cast throws if the value is null or is not a Boolean.
        boolean enabled = (Boolean) value;
        decode(new char[]{}).intern();
        protectionStateObserver.stateHolder.stateSource.update(Boolean.valueOf(enabled));
        Unit unit = Unit.INSTANCE;
        int next = cycleIndex + 105;
        cycleState = next % 128;
        if ((next % 2 == 0 ? 28 : 4) != 4) {
            ((BooleanStateAction) null).superHashCode();
            return unit;
        }
        return unit;
    }

    // Decodes an obfuscated string using the first char as the per-position multiplier
    private static String decode(char[] data) {
        int step = cycleIndex + 123;
        cycleState = step % 128;
        int branch = step % 2 == 0 ? 20 : 78;
        char seed;
        char[] out;
        int index;
        // When the step is odd, data[0] is the multiplier and decoding starts at data[1], so the
        // output is one char shorter than data.
        if (branch != 78) {
            seed = data[1];
            out = new char[data.length * 0];
            index = 0;
        } else {
            seed = data[0];
            out = new char[data.length - 1];
            index = 1;
        }
        for (; (index < data.length ? 1 : 0) == 1; index++) {
            int loopStep = cycleIndex + 41;
            cycleState = loopStep % 128;
            int loopParity = loopStep % 2;
            // Each char is data[index] xor index times seed xor xorKey, written one slot back; for
            // index 2 with seed 3 the middle term is 6.
            out[index - 1] = (char) (int) (data[index] ^ index * seed ^ xorKey);
        }
        return new String(out);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
