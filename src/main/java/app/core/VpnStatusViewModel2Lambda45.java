/*
 * Singleton Function1 used as the error callback for the corporate-build result in
 * VpnStatusViewModel2. invoke checks that its argument is a non-null Exception, calls decode2 on
 * an empty array and returns Unit. Static counters are updated modulo 128 on each call, and the
 * static block sets keyOffset before INSTANCE exists.
 */
package app.core;

import android.graphics.PointF;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VpnStatusViewModel2Lambda45 extends Lambda implements Function1 {
    /**
     * Set to 98 by initKey and subtracted from every character decode2 produces.
     */
    private static int keyOffset;
    /**
     * Together with remainder, rewritten modulo 128 by invoke, decode2 and the static block, so
     * after the first update each stays in 0–127.
     */
    private static int counter = 1;
    public static final VpnStatusViewModel2Lambda45 INSTANCE;
    private static int remainder;

    @Override
    public final Object invoke(Object value) {
        // Example: counter 1 gives next 120 and remainder 120.
        int next = counter + 119;
        remainder = next % 128;
        int parity = next % 2;
        // The cast throws ClassCastException for a non-Exception argument before the null check
        // runs.
        Intrinsics.checkNotNullParameter((Exception) value, "exception");
        int length = 23 - TextUtils.lastIndexOf("", '0', 0, 0);
        int rotation = (android.os.Process.myPid() >> 22) + 1;
        float zero = PointF.length(0.0F, 0.0F);
        // Because the char array is empty, decode2 returns at its first check; the interned result
        // is discarded.
        decode2(length, false, rotation, 201 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                new char[]{}).intern();
        Unit unit = Unit.INSTANCE;
        // Example: counter 1 gives after 98, which is even, so the check picks 73 and returns
        // unit.
        int after = counter + 97;
        remainder = after % 128;
        if ((after % 2 != 0 ? 43 : 73) != 43) {
            return unit;
        }
        try {
            int crash = 50 / 0;
            return unit;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds length characters from source by shifting each one by offset minus keyOffset, then
     * optionally rotates left by rotation and reverses the result.
     */
    private static String decode2(int length, boolean reverse, int rotation, int offset, char[] source) {
        // An empty source returns at once; otherwise source must hold at least length chars or
        // indexing throws.
        if (source.length == 0) return "";
        char[] decoded = new char[length];
        for (int index = 0; (index < length ? 2 : 93) == 2; index++) {
            int next = remainder + 9;
            counter = next % 128;
            int parity = next % 2;
            // Example: source char 100 with offset 0 becomes 100, then 100 minus keyOffset 98
            // gives 2.
            decoded[index] = (char) (source[index] + offset);
            decoded[index] -= keyOffset;
        }
        // Left rotation; rotation must not exceed length or arraycopy throws. Example: length 5,
        // rotation 2, split 3 turns "abcde" into "cdeab".
        if ((rotation > 0 ? 92 : 99) != 99) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        if (reverse) {
            int current;
            try {
                current = remainder;
            } catch (Exception e) {
                throw e;
            }
            int next = current + 117;
            int mod = next % 128;
            try {
                counter = mod;
                int parity = next % 2;
            } catch (Exception e) {
                throw e;
            }
            char[] reversed = new char[length];
            int index = 0;
            while (index < length) {
                int step = remainder + 117;
                counter = step % 128;
                if ((step % 2 == 0 ? 64 : 36) != 36) {
                    reversed[index] = decoded[(length >>> index) % 0];
                    index += 39;
                    continue;
                }
                // Mirrors positions, e.g. "cdeab" becomes "baedc".
                reversed[index] = decoded[length - index - 1];
                index++;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    static {
        // Runs before INSTANCE is built, so keyOffset is already 98 by the time invoke can be
        // reached.
        initKey();
        INSTANCE = new VpnStatusViewModel2Lambda45();
        try {
            int next = counter + 27;
            remainder = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
    }


    VpnStatusViewModel2Lambda45() {
        // Arity 1 matches the single Exception parameter that invoke takes.
        super(1);
    }

    static void initKey() {
        keyOffset = 98;
    }
}
