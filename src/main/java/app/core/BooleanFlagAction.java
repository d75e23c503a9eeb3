/*
 * Stores a Boolean passed to execute as the settings flag for whether generic instructions were
 * shown to the user, and returns Unit. The constructor checks the settings store before keeping
 * it, and the static block sets the key before any string is built.
 */
package app.core;

import com.google.android.play.core.tasks.Task;
import kotlin.Unit;

public final class BooleanFlagAction extends LiveTaskRunner {
    private static int counterA = 1;
    private static long key;
    private static int counterB;
    private final SettingsStore2 settings;

    static {
        init();
        int i = counterA + 79;
        counterB = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final Object execute(Object o1) {
        int i = counterA + 15;
        counterB = i % 128;
        int i1 = i % 2;
        // The cast throws ClassCastException for a non-Boolean argument and NullPointerException
        // when unboxing null, both before the setting is written.
        boolean bool = (Boolean) o1;
        String s = decodeChars(new char[]{}).intern();
        settings.setXiaomiGenericInstructionsShownToUser(bool);
        Unit ret = Unit.INSTANCE;
        int i2 = counterA + 69;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return ret;
    }

    public BooleanFlagAction(SettingsStore2 appSettings) {
        super();
        Preconditions2.checkNotNull(appSettings, "appSettings");
        this.settings = appSettings;
    }

    // The first char is the seed; each following char is XOR-ed with its index times the seed and the key.
    private static String decodeChars(char[] chars) {
        // An empty input has no seed char, so it returns an empty string here before chars[0]
        // would be read.
        if (chars.length == 0) {
            return "";
        }
        int i = counterA;
        counterB = (i + 89) % 128;
        int parity = (i + 89) % 2;
        char seed = chars[0];
        // One char shorter than the input because the seed at index 0 is not part of the output.
        char[] result = new char[chars.length - 1];

        int i2 = 1;
        while (i2 < chars.length) {
            int i3 = counterB + 117;
            counterA = i3 % 128;
            if (i3 % 2 != 0) {
                result[i2 - 1] = (char) (chars[i2] ^ (seed * i2 ^ key));
                i2++;
            } else {
                int idx = i2 % 1;
                long val = chars[i2] & (i2 + seed);
                result[idx] = (char) (val / key);
                i2 += 88;
            }
        }

        return new String(result);
    }

    static void init() {
        key = -6591542602451457981L;
    }

}
