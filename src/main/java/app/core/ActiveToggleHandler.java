/*
 * Takes a Boolean and writes it into the tracking-protection HTTPS-mode LiveData of the view model
 * reached through the held WifiStatusObserver, then returns Unit. Both paths through invoke do the
 * same write. The only shown calls to decodeString pass an empty array, so they return "" before
 * the stateB update runs.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActiveToggleHandler extends Lambda implements Function1 {
    /**
     * Serves as the key for StringDecoder.decode and as the per-position multiplier of the XOR
     * mask in decodeString.
     */
    private static long KEY = 5475132699582254776L;
    private static int stateA;
    private static int stateB = 1;

    private WifiStatusObserver wifiStatusObserver;

    @Override
    public final Object invoke(Object obj) {
        // With stateB at its initial 1, counter is 12, which is even, so control skips the first
        // block and takes the second path.
        int counter = stateB + 11;
        stateA = counter % 128;

        // Unboxing the argument means a null throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        boolean active = (Boolean) obj;

        if (counter % 2 != 0) {

            decodeString(new char[]{}).intern();

            wifiStatusObserver
                    .viewModel
                    .trackingProtectionHttpsMode
                    .setValue(Boolean.valueOf(active));

            Unit unit = Unit.INSTANCE;

            int length = ((Object[]) null).length;
            return unit;
        }

        decodeString(new char[]{}).intern();

        // LiveData.setValue has to run on the main thread.
        wifiStatusObserver
                .viewModel
                .trackingProtectionHttpsMode
                .setValue(Boolean.valueOf(active));

        Unit unit = Unit.INSTANCE;
        return unit;
    }

    private static String decodeString(char[] data) {
        if (data.length == 0) return "";

        stateB = (stateA + 103) % 128;

        char[] result = StringDecoder.decode(KEY, data);

        stateA = (stateB + 25) % 128;

        // The first four chars seed the XOR; the rest is the payload.
        for (int i = 4; i < result.length; i++) {

            // Each payload char is XORed with one of the four seed chars, in turn by i % 4. The
            // mask (i - 4) * KEY is cut down to its low 16 bits by the char cast, so i = 4 gets
            // mask 0 and i = 5 gets KEY.
            long temp = result[i] ^ result[i % 4];
            long mask = (long)(i - 4) * KEY;

            result[i] = (char)(temp ^ mask);
        }

        return new String(result, 4, result.length - 4);
    }

    /**
     * The arity of 1 matches the one-argument invoke.
     */
    ActiveToggleHandler(WifiStatusObserver wifiStatusObserver) {
        super(1);
        this.wifiStatusObserver = wifiStatusObserver;
    }
}
