/*
 * A no-argument callback that sets the provisioning state in the observer's view model to
 * NOT_AVAILABLE and returns Unit. Before that it calls unscramble, a table-lookup decoder, and
 * discards the interned result. The static stateA and stateB fields are advanced modulo 128, and
 * their parity picks which shift is passed.
 */
package app.core;

import android.view.ViewConfiguration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StateResetAction extends Lambda implements Function0 {
    private static int stateA;
    private static int stateB = 1;
    private static int offset = 291;
    private static char[] table = {};
    private static boolean flagA = true;
    private static boolean flagB = true;
    private PrivacyProvisioningObserver observer;

    @Override
    public final Object invoke() {
        int next = stateA + 93;
        stateB = next % 128;
        if (next % 2 == 0) {
            // Java keeps only the low five bits of an int shift distance, so >>> 37 acts as >>> 5.
            // flagB is true, so unscramble reads the empty byte array and returns the empty
            // string.
            unscramble(57 << (ViewConfiguration.getMaximumFlingVelocity() >>> 37), null, new byte[]{}, null).intern();
        } else {
            unscramble(127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, new byte[]{}, null).intern();
        }
        // observer comes from the constructor, and this is the only state change the callback
        // makes.
        this.observer.viewModel.provisioningState.setValue(ProvisioningState.NOT_AVAILABLE);
        Unit unit = Unit.INSTANCE;
        next = stateB + 111;
        stateA = next % 128;
        return unit;
    }

    // Decodes a string through the character table; the flags pick which source array is read.
    private static String unscramble(int shift, char[] chars, byte[] bytes, int[] ints) {
        int next = stateB + 99;
        stateA = next % 128;
        char[] source = table;
        int base = offset;
        // While flagB is true the byte path runs. Otherwise flagA picks the char array over the
        // int array.
        if (!flagB) {
            if (flagA) {
                int length = chars.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    // Reads the source from back to front, so the output is reversed, and
                    // subtracts shift before the table lookup and base after it.
                    decoded[i] = (char) (source[chars[length - 1 - i] - shift] - base);
                }
                return new String(decoded);
            }
            int length = ints.length;
            char[] decoded = new char[length];
            next = stateA + 21;
            stateB = next % 128;
            for (int i = 0; i < length; i++) {
                decoded[i] = (char) (source[ints[length - 1 - i] - shift] - base);
            }
            return new String(decoded);
        }
        int length = bytes.length;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            next = stateA + 19;
            stateB = next % 128;
            // Bytes are signed and shift is added here, so byte 3 with shift 2 reads table[5]. A
            // negative byte can give a negative index.
            decoded[i] = (char) (source[bytes[length - 1 - i] + shift] - base);
        }
        return new String(decoded);
    }

    StateResetAction(PrivacyProvisioningObserver stateObserver) {
        super(0);
        this.observer = stateObserver;
    }
}
