/*
 * Supplies the last scan date from a ScanStore as the result of a LiveTaskRunner task. execute
 * passes its Unit parameter to Preconditions2.checkNotNull, runs the private string decoder once
 * and discards its interned result, then returns scanStore.getLastScanDate(). The static counters
 * sequence and sequenceIndex are shared by every instance and stepped modulo 128 on each call. The
 * decoder reads the table, shift and flags that the static initializer sets through
 * initDecoderState before any instance exists.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.cdma.CdmaCellLocation;

import java.util.Date;
import kotlin.Unit;

public final class ScanDateProvider extends LiveTaskRunner {

    /**
     * Holds a SharedPreferences opened with mode 0 (private), named "settings" when
     * ApiConfig2.isPrimaryAppPackage reports true for the context and named by an empty string
     * otherwise.
     */
    public static final class Prefs {

        public static Prefs instance;

        public SharedPreferences preferences;

        private Prefs() {}

        public Prefs(Context context) {
            preferences = context.getSharedPreferences(ApiConfig2.isPrimaryAppPackage(context)
                ? "settings" : "", 0);
        }
    }

    private static int shift;
    private static boolean enabledFlag;
    private static int sequence = 1;
    private static char[] table;
    private static boolean flagA;
    private static int sequenceIndex;
    /**
     * Source of the value that execute returns; it is set once in the constructor, after the null
     * check.
     */
    private final ScanStore scanStore;

    static {
        // decode reads table, shift and both flags, so initDecoderState has to run before any
        // decode call; putting it first in the static block ensures that.
        initDecoderState();
        int step = sequence + 71;
        // sequence starts at 1, so sequenceIndex starts at (1 + 71) % 128 = 72.
        sequenceIndex = step % 128;
        if ((step % 2 != 0 ? 69 : 48) == 69) {
            try {
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public ScanDateProvider(ScanStore scanStore) {
        super();
        Preconditions2.checkNotNull(scanStore, "antiVirus");
        this.scanStore = scanStore;
    }

    @Override
    public final Object execute(Object parameters) {

        // On the first call after class init, step is 72 + 51 = 123, so sequence becomes 123.
        int step = sequenceIndex + 51;
        sequence = step % 128;
        int parity = step % 2;
        Preconditions2.checkNotNull((Unit) parameters, "parameters");
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The sign of the converted value maps to 1, 0 or -1, so the offset is 126, 127 or 128;
        // because bytes is empty and the other arrays are null, decode returns "" at its first
        // check and leaves the counters as they are.
        decode(127 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), null,
                new byte[]{}, null).intern();
        // The date comes straight from the store, and a null date is returned as it is.
        Date date = scanStore.getLastScanDate();
        // execute does not change sequenceIndex, so on the first call next is 72 + 67 = 139 and
        // sequence ends at 11.
        int next = sequenceIndex + 67;
        sequence = next % 128;
        int nextParity = next % 2;
        return date;
    }

    // Decodes a string from the shifted character table, using whichever source array the flags select.
    private static String decode(int offset, char[] chars, byte[] bytes, int[] indices) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (indices == null || indices.length == 0)) {
            return "";
        }
        try {
            char[] source;
            int shiftValue;
            boolean byteMode;
            Exception error;
            try {
                source = table;
                shiftValue = shift;
                byteMode = enabledFlag;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int index = 0;
            // initDecoderState sets enabledFlag to true, so a non-empty bytes array is read
            // backwards through the table with the offset added.
            if (byteMode) {
                int length = bytes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    int step = sequence + 109;
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    // For bytes {2, 5} with offset 0, result[0] comes from table[5] and result[1]
                    // comes from table[2], each less shiftValue, so the output reverses the input
                    // order.
                    result[index] = (char) (source[bytes[length - 1 - index] + offset] - shiftValue);
                }
                return new String(result);
            }
            // Reached only when enabledFlag is false; a false flagA then selects the indices
            // array, and a true flagA selects the chars array.
            if ((flagA ? 1 : 0) != 1) {
                int length = indices.length;
                char[] result = new char[length];
                int current;
                try {
                    current = sequence;
                } catch (Exception e) {
                    throw e;
                }
                int step = current + 71;
                int stepMod = step % 128;
                try {
                    sequenceIndex = stepMod;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                int parity = step % 2;
                while (index < length) {
                    int next = sequenceIndex + 109;
                    sequence = next % 128;
                    // An even next reads from the forward position, unsigned-shifts the table
                    // value right by shiftValue and advances index by 77; an odd next reads from
                    // the reverse end, subtracts shiftValue and advances by one.
                    if (next % 2 == 0) {
                        result[index] = (char) (source[indices[length * 0 + index] - offset] >>> shiftValue);
                        index += 77;
                        continue;
                    }
                    result[index] = (char) (source[indices[length - 1 - index] - offset] - shiftValue);
                    index++;
                }
                return new String(result);
            }
            int step = sequenceIndex + 9;
            sequence = step % 128;
            int parity = step % 2;
            int length = chars.length;
            char[] result = new char[length];
            for (int position = 0; (position < length ? 0 : 1) == 0; position++) {
                result[position] = (char) (source[chars[length - 1 - position] - offset] - shiftValue);
            }
            String decoded = new String(result);
            int next = sequence + 33;
            sequenceIndex = next % 128;
            int nextParity = next % 2;
            return decoded;
        } catch (Throwable th) {
            // rethrow passes any Throwable out unchanged, checked ones included, because the
            // generic cast is not checked at runtime.
            throw rethrow(th);
        }
    }

    /**
     * Sets shift to 127 and both flags to true, so with these values decode takes the byte branch.
     */
    static void initDecoderState() {
        shift = 127;
        table = new char[]{};
        flagA = true;
        enabledFlag = true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
