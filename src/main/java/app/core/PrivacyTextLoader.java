/*
 * Takes a Unit parameter, asks the privacy repository to request protection log data, and returns
 * Unit. First it calls decodeString, which picks one of three branches from static flags:
 * reversed, then ready, then the int-array fallback. The static initializer sets both flags true,
 * so the byte branch runs. Its byte array is empty, so the result is an empty string. The static
 * state and index fields are stepped without affecting the result.
 */
package app.core;

import android.text.TextUtils;
import kotlin.Unit;

public final class PrivacyTextLoader extends LiveTaskRunner {
    private static int offset;
    private static int index;
    private static boolean reversed;
    private static boolean ready;
    private static char[] chars;
    private static int state;
    private final PrivacyRepository privacy;

    @Override
    public final Object execute(Object parameters) {
        int next = index + 21;
        state = next % 128;
        int parity = next % 2;
        Preconditions2.checkNotNull((Unit) parameters, "parameters");
        // The byte array passed here is empty, so the result is an empty string whatever offset is
        // computed.
        decodeString(TextUtils.getOffsetAfter("", 0) + 127, null, new byte[]{}, null).intern();
        this.privacy.requestProtectionLogData();
        Unit result = Unit.INSTANCE;
        int after = state + 93;
        index = after % 128;
        if (after % 2 != 0) {
            return result;
        }
        return result;
    }

    public PrivacyTextLoader(final PrivacyRepository privacy) {
        super();
        Preconditions2.checkNotNull(privacy, "privacy");
        this.privacy = privacy;
    }


    static {
        state = 1;
        initialize();
        int next = index + 69;
        state = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeString(int offset, final char[] charData, byte[] byteData, final int[] intData) {
        // The static offset field serves as the subtracted shift. The offset parameter shadows it
        // and is used to adjust each table index.
        final char[] table = PrivacyTextLoader.chars;
        final int shift = PrivacyTextLoader.offset;
        int position = 0;
        if (PrivacyTextLoader.reversed) {
            int step = state + 43;
            index = step % 128;
            int length;
            char[] s;
            if (step % 2 != 0) {
                length = byteData.length;
                s = new char[length];
                // When step is odd the loop starts at 1, so s[0] keeps its default '\0'.
                position = 1;
            } else {
                length = byteData.length;
                s = new char[length];
            }
            for (; position < length; position++) {
                int next = index + 1;
                state = next % 128;
                int parity = next % 2;
                // Reads bytes from the end, so the output is reversed. For length 3, position 0
                // reads byteData[2], adds offset, looks the result up in the table, and subtracts
                // shift.
                s[position] = (char) (table[byteData[length - 1 - position] + offset] - shift);
            }
            return new String(s);
        }
        if (PrivacyTextLoader.ready) {
            int step = index + 93;
            state = step % 128;
            int parity = step % 2;
            int length = charData.length;
            char[] s = new char[length];
            int step2 = index + 57;
            state = step2 % 128;
            int parity2 = step2 % 2;
            int i = 0;
            while (i < length) {
                int next = state + 107;
                index = next % 128;
                if (next % 2 != 0) {
                    s[i] = (char) (table[charData[(length << 1) / i] % offset] / shift);
                    i += 124;
                    continue;
                }
                // Here each char is taken from the end, offset is subtracted before the table
                // lookup, and shift is subtracted after it.
                s[i] = (char) (table[charData[length - 1 - i] - offset] - shift);
                i++;
            }
            return new String(s);
        }
        // This fallback runs only when both flags are false, and it maps the int array in the same
        // reversed way.
        int length = intData.length;
        char[] s = new char[length];
        for (; position < length; position++) {
            s[position] = (char) (table[intData[length - 1 - position] - offset] - shift);
        }
        return new String(s);
    }

    static void initialize() {
        PrivacyTextLoader.offset = 115;
        PrivacyTextLoader.chars = new char[]{};
        ready = true;
        // Reversed is tested before ready, so with both flags set only the byte-array branch runs.
        reversed = true;
    }
}
