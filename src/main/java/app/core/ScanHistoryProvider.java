/*
 * Returns the scan history held by a ScanStore as the result of a LiveTaskRunner task. execute
 * passes its Unit parameter to Preconditions2.checkNotNull, runs the private decoder once on an
 * empty byte array, and returns scanStore.getScanHistory(); both paths at its end return the same
 * data. The static counters sequence and sequenceNext are shared across instances and stepped
 * modulo 128. The decoder depends on the table, shift and flags that the static initializer sets
 * first.
 */
package app.core;

import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import kotlin.Unit;

public final class ScanHistoryProvider extends LiveTaskRunner {

    private static char[] table;
    private static int shift;
    private static int sequence = 1;
    private static boolean flagA;
    private static boolean flagB;
    private static int sequenceNext;
    private final ScanStore scanStore;

    static {
        initDecoderState();
        int step = sequence + 25;
        // sequenceNext starts at (1 + 25) % 128 = 26.
        sequenceNext = step % 128;
        if ((step % 2 != 0 ? 79 : 88) == 79) {
            try {
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public ScanHistoryProvider(ScanStore scanStore) {
        super();

        Preconditions2.checkNotNull(scanStore, "antiVirus");

        this.scanStore = scanStore;
    }

    @Override
    public final Object execute(Object parameters) {

        // On the first call step is 1 + 73 = 74, which sets sequenceNext to 74.
        int step = sequence + 73;
        sequenceNext = step % 128;
        int parity = step % 2;
        Preconditions2.checkNotNull((Unit) parameters, "parameters");

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the timeout maps to -1, 0 or 1, giving an offset of 129, 128 or 127; the
        // empty byte array makes decode return "" straight away.
        decode(128 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), null,
                new byte[]{}, null).intern();
        ScanHistoryData data = scanStore.getScanHistory();
        // On the first call next is 74 + 7 = 81, so sequence becomes 81 and the odd value falls
        // through to the final return.
        int next = sequenceNext + 7;
        sequence = next % 128;
        if ((next % 2 == 0 ? 40 : 91) != 91) {
            try {
                return data;
            } catch (Throwable e) {
                throw e;
            }
        }
        return data;
    }

    // Decodes a string from the shifted character table, using whichever source array the flags select.
    private static String decode(int offset, char[] chars, byte[] bytes, int[] indices) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (indices == null || indices.length == 0)) {
            return "";
        }
        char[] source = table;
        int shiftValue = shift;
        boolean byteMode = flagA;
        int index = 0;
        // initDecoderState sets flagA to true, so the byte branch runs; an odd step starts index
        // at 1, which leaves result[0] as the zero char.
        if (byteMode) {
            int step = sequence + 25;
            sequenceNext = step % 128;
            int length;
            char[] result;
            if (step % 2 != 0) {
                length = bytes.length;
                result = new char[length];
                index = 1;
            } else {
                length = bytes.length;
                result = new char[length];
            }
            while (index < length) {
                // For bytes {3, 4, 9}, index 0 takes table[9 + offset] and index 1 takes table[4 +
                // offset], which reverses the byte order.
                result[index] = (char) (source[bytes[length - 1 - index] + offset] - shiftValue);
                index++;
                int current;
                try {
                    current = sequence;
                } catch (Exception e) {
                    throw e;
                }
                int next = current + 119;
                int nextMod = next % 128;
                try {
                    sequenceNext = nextMod;
                } catch (Exception e) {
                    throw e;
                }
                int nextParity = next % 2;
            }
            return new String(result);
        }
        // With flagA false, flagB decides: false reads the indices array backwards with the offset
        // subtracted, and true reads chars the same way.
        if ((flagB ? 1 : 0) != 1) {
            int length = indices.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                result[index] = (char) (source[indices[length - 1 - index] - offset] - shiftValue);
            }
            return new String(result);
        }
        int step = sequenceNext + 15;
        sequence = step % 128;
        int parity = step % 2;
        int length = chars.length;
        char[] result = new char[length];
        while ((index < length ? 33 : 21) == 33) {
            result[index] = (char) (source[chars[length - 1 - index] - offset] - shiftValue);
            index++;
            int next = sequenceNext + 97;
            sequence = next % 128;
            int nextParity = next % 2;
        }
        return new String(result);
    }

    static void initDecoderState() {
        // shift 252 is subtracted from each table char in decode, and setting both flags to true
        // selects the byte branch.
        shift = 252;
        table = new char[]{};
        flagB = true;
        flagA = true;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
