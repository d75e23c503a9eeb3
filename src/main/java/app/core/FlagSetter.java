package app.core;

import android.text.TextUtils;

import java.util.List;
import kotlin.Unit;

public final class FlagSetter extends LiveTaskRunner {
    private static int counterA = 1;
    private static boolean useCharInput;
    private static int decodeOffset;
    private static char[] alphabet;
    private static boolean useByteInput;
    private static int counterB;
    private final SettingsStore2 settings;

    static {
        init();
        int i = counterA + 15;
        counterB = i % 128;
        if (i % 2 != 0) {
            int i1 = 90 / 0;
        }
    }

    @Override
    public final Object execute(Object o1) {
        int i = counterB + 69;
        counterA = i % 128;
        boolean bool;
        String s;
        if (i % 2 != 0) {
            bool = (Boolean) o1;
            s = decode(126 - TextUtils.lastIndexOf("", '0', 0), null, new byte[]{}, null);
        } else {
            bool = (Boolean) o1;
            s = decode(TextUtils.lastIndexOf("", '\u000b', 1) + 38, null, new byte[]{}, null);
        }
        s.intern();
        settings.setHuaweiUltraPowerFollowUpShowToUser(bool);
        Unit unit = Unit.INSTANCE;
        int i2 = counterB + 69;
        counterA = i2 % 128;
        return unit;
    }

    public FlagSetter(SettingsStore2 appSettings) {
        super();
        Preconditions2.checkNotNull(appSettings, "appSettings");
        this.settings = appSettings;
    }

    // Maps the input values, read back to front, through the character table;
    // the static flags select which input array is used.
    private static String decode(int offset, char[] chars, byte[] bytes, int[] ints) {
        char[] table = alphabet;
        int shift = decodeOffset;
        boolean byteInput = useByteInput;
        int i2 = 0;
        if (byteInput) {
            int length = bytes.length;
            char[] result = new char[length];
            for (; i2 < length; i2++) {
                int i4 = counterB + 63;
                counterA = i4 % 128;
                int i6 = i4 % 2;
                result[i2] = (char) (table[bytes[length - 1 - i2] + offset] - shift);
            }
            return new String(result);
        }
        if (!useCharInput) {
            int length = ints.length;
            char[] result = new char[length];
            while (i2 < length) {
                int i3 = counterA + 3;
                counterB = i3 % 128;
                if (i3 % 2 != 0) {
                    result[i2] = (char) (table[ints[length % 1 * i2] - offset] * shift);
                    i2 += 61;
                    continue;
                }
                result[i2] = (char) (table[ints[length - 1 - i2] - offset] - shift);
                i2++;
            }
            String s = new String(result);
            int i3 = counterB + 95;
            counterA = i3 % 128;
            if (i3 % 2 == 0) {
                ((FlagSetter) null).hashCode();
                return s;
            }
            return s;
        }
        int length = chars.length;
        char[] result = new char[length];
        for (; i2 < length; i2++) {
            result[i2] = (char) (table[chars[length - 1 - i2] - offset] - shift);
        }
        return new String(result);
    }

    static void init() {
        decodeOffset = 157;
        alphabet = new char[]{};
        useCharInput = true;
        useByteInput = true;
    }

}
