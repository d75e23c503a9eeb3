/*
 * Takes an exception and requires it to be non-null. It builds a string with decode, discards it,
 * and returns Unit. The view model passes it with the feature-state source. The two branches of
 * invoke differ only in how decode's length, offset and mask are derived, and the shared slot
 * counters choose the branch.
 */
package app.core;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CrashReporter extends Lambda implements Function1 {
    public static final CrashReporter INSTANCE;
    private static int currentSlot = 1;
    private static int nextSlot;
    /**
     * key and scrambled are filled by initTables, which the static block runs before creating
     * INSTANCE.
     */
    private static long key;
    private static char[] scrambled;

    static {
        CrashReporter.initTables();
        INSTANCE = new CrashReporter();
        int slot = nextSlot + 71;
        currentSlot = slot % 128;
        if (slot % 2 == 0) {
            ((CrashReporter) null).superHashCode();
        }
    }

    CrashReporter() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        int slot = currentSlot + 1;
        nextSlot = slot % 128;
        Unit result;
        // The branch depends on the shared counter, so consecutive calls can take different
        // branches.
        if (slot % 2 != 0) {
            Intrinsics.checkNotNullParameter((Exception) exception, "exception");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 25 % (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
            int offset = ViewConfiguration.getKeyRepeatDelay() * 78;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            CrashReporter.decode(length, offset,
                    (char) (1 - (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1))).intern();
            result = Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter((Exception) exception, "exception");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 27 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            CrashReporter.decode(length, offset,
                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern();
            result = Unit.INSTANCE;
        }
        int check = currentSlot + 119;
        nextSlot = check % 128;
        if (check % 2 != 0) {
            int trap = ((Object[]) null).length;
            return result;
        }
        return result;
    }

    // XORs a slice of the scrambled table with the index-scaled key and a per-call char.
    private static String decode(int length, int offset, char mask) {
        // Returns at once when the table is empty. Otherwise offset plus length must stay within
        // scrambled.
        if (scrambled.length == 0) return "";
        int slot = nextSlot + 43;
        currentSlot = slot % 128;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int step = currentSlot + 95;
            nextSlot = step % 128;
            // index times key is a long, and the XOR is narrowed to char, keeping its low 16 bits.
            // Index 0 leaves only the table char XOR mask.
            chars[index] = (char) (scrambled[offset + index] ^ index * key ^ mask);
        }
        return new String(chars);
    }

    static void initTables() {
        CrashReporter.scrambled = new char[]{};
        CrashReporter.key = 5562371336330814363L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
