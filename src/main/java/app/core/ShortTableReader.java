/*
 * Returns the negation of its Boolean input, so true gives false and false gives true. Before
 * that, invoke builds a string with decodeShorts and interns it without keeping it; the arguments
 * come from the clock, the thread id and platform lookups. decodeShorts reads from whichever of
 * byteTable and shortTable is non-null, and initTables sets these during class initialisation.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShortTableReader extends Lambda implements Function1 {
    public static final ShortTableReader INSTANCE;

    // parity counters
    private static int x0 = 1;
    private static int x1;

    private static byte[] byteTable;
    private static short[] shortTable;
    private static int baseOffset;
    private static int shift;
    private static int xorMask;

    static {
        initTables();
        INSTANCE = new ShortTableReader();
        int next = x1 + 59;
        x0 = next % 128;
    }

    ShortTableReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        int next = x0 + 69;
        x1 = next % 128;
        // A null input throws on unboxing before the string is built.
        boolean value = (Boolean) input;
        long elapsed = SystemClock.elapsedRealtime();
        decodeShorts((short) (-52 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1))), -1530595941 - MotionEvent.axisFromString(""), (byte) (28 - (android.os.Process.myTid() >> 22)), -43 - TextUtils.indexOf("", '0', 0), 1881472917 - MotionEvent.axisFromString("")).intern();
        Boolean rev = !value;
        int after = x1 + 99;
        x0 = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return rev;
    }

    /**
     * Builds the string from a start character and a run of deltas. The length is lengthSeed +
     * shift, unless that equals -1, in which case it is read from the table at baseOffset + index,
     * plus shift. The first character is first + xorMask, and each later one adds (table entry +
     * step) XOR mask to the previous character. The table is walked backward from index + length -
     * 2 + baseOffset, starting one entry further when the length came from the table. A length of
     * zero or less gives an empty string.
     */
    private static String decodeShorts(short step, int first, byte mask, int lengthSeed, int index) {
        StringBuilder sb = new StringBuilder();
        int length = lengthSeed + shift;
        boolean fromTable = length == -1;
        if (fromTable) {
            byte[] bt = byteTable;
            if (bt != null) {
                length = (byte) (bt[baseOffset + index] + shift);
                int next = x1 + 1;
                x0 = next % 128;
            } else {
                short[] st = shortTable;
                length = (short) (st[baseOffset + index] + shift);
            }
        }
        if (length > 0) {
            int next = x0 + 79;
            x1 = next % 128;
            int position = index + length - 2 + baseOffset;
            int adjust;
            if (fromTable) {
                int counter = x0 + 107;
                x1 = counter % 128;
                adjust = 1;
            } else {
                adjust = 0;
            }
            position += adjust;
            char base = (char) (first + xorMask);
            sb.append(base);
            int i = 1;
            while (i < length) {
                int counter = x1 + 3;
                x0 = counter % 128;
                if (counter % 2 == 0) {
                    int unused = 26 / 0;
                }
                short delta;
                byte[] btLocal = byteTable;
                if (btLocal != null) {
                    delta = (byte) (btLocal[position] + step);
                } else {
                    short[] stLocal = shortTable;
                    delta = (short) (stLocal[position] + step);
                }
                position -= 1;
                base += delta ^ mask;
                sb.append(base);
                i += 1;
            }
        }
        return sb.toString();
    }

    static void initTables() {
        shift = 41;
        xorMask = 1530596017;
        baseOffset = -1881472918;
        byteTable = new byte[]{};
    }
}
