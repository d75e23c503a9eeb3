/*
 * Handles an exception by logging a message that starts with observePrivacyStatusUseCase through
 * Logger2 and returning Unit. The second log argument comes from decode, which offsets each input
 * character, subtracts charShift, then optionally rotates and reverses the result. initTables sets
 * charShift from the static initializer before INSTANCE is built, and invoke, decode and the
 * initializer advance the shared counter and shadowCounter modulo 128.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class PrivacyStatusLogger extends Lambda implements Function1 {
    private static int charShift;
    private static int counter = 1;
    public static final PrivacyStatusLogger INSTANCE;
    private static int shadowCounter;

    @Override
    public final Object invoke(Object o1) {
        Exception exc = (Exception) o1;
        Intrinsics.checkNotNull(exc, "");
        StringBuilder sb = new StringBuilder().append("observePrivacyStatusUseCase ").append(exc);
        Logger2.log("",
                decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 22,
                true, -16777209 - Color.rgb(0, 0, 0), View.MeasureSpec.getMode(0) + 265,
                new char[]{}).intern(), sb.toString(), true);
        Unit unit = Unit.INSTANCE;
        int i = counter + 67;
        shadowCounter = i % 128;
        int i1 = i % 2;
        return unit;
    }

    static {
        initTables();
        INSTANCE = new PrivacyStatusLogger();
        int i = counter + 21;
        shadowCounter = i % 128;
        int i2 = i % 2;
    }

    static void initTables() {
        charShift = 162;
    }

    PrivacyStatusLogger() {
        super(1);
    }

    // Decodes chars by offsetting, rotating and optionally reversing them.
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] chars) {
        // Empty input returns an empty string before the length argument is used.
        if (chars.length == 0) return "";
        int i3 = counter + 55;
        shadowCounter = i3 % 128;
        int i4 = i3 % 2;
        char[] out = new char[length];
        int start = 0;
        int i6 = 0;
        while (i6 < length) {
            // Each output char is the input char plus offset minus charShift; with offset 265 and
            // charShift 162 the net change is +103, and chars must hold at least length entries.
            out[i6] = (char) (chars[i6] + offset);
            char c1 = out[i6];
            out[i6] = (char) (c1 - charShift);
            i6++;
        }
        // Rotates left by rotation places, as in "abcde" with rotation 2 giving "cdeab"; rotation
        // must not exceed length.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(out, 0, copy, 0, length);
            int i7 = length - rotation;
            System.arraycopy(copy, 0, out, i7, rotation);
            System.arraycopy(copy, rotation, out, 0, i7);
            int i8 = counter + 77;
            shadowCounter = i8 % 128;
            int i9 = i8 % 2;
        }
        if (reverse) {
            int i7 = shadowCounter + 39;
            counter = i7 % 128;
            char[] reversed;
            if (i7 % 2 == 0) {
                reversed = new char[length];
                start = 1;
            } else {
                reversed = new char[length];
            }
            for (; start < length; start++) {
                // Reversal fills each slot from the mirrored position at the end of the array.
                reversed[start] = out[length - start - 1];
            }
            out = reversed;
        }
        return new String(out);
    }
}
