/*
 * Stores a Boolean as the setting that decides whether privacy protection is promoted in the main
 * view, and returns Unit. Before storing, execute calls decode with an empty int array. Decode
 * returns an empty string before it touches the cipher table or the length argument, and the
 * result is interned. The static state and counter fields are stepped by modular arithmetic. The
 * setting and the return value do not depend on them.
 */
package app.core;

import android.text.TextUtils;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;

public final class ConsentSettingUpdater extends LiveTaskRunner {
    private static int state;
    private static int[] table;
    private static int counter;
    private final SettingsStore2 appSettings;

    @Override
    public final Object execute(Object parameters) {
        int next = counter + 21;
        state = next % 128;
        int parity = next % 2;
        // The unboxing cast throws on null or on a non-Boolean argument, before the setting is
        // written.
        boolean enabled = (Boolean) parameters;
        decode(49 - TextUtils.indexOf("", '0', 0, 0), new int[]{}).intern();
        this.appSettings.setShouldPromotePrivacyProtectionInMainView(enabled);
        Unit result = Unit.INSTANCE;
        int after = counter + 113;
        state = after % 128;
        if (after % 2 != 0) {
            return result;
        }
        return result;
    }

    public ConsentSettingUpdater(SettingsStore2 appSettings) {
        super();
        Preconditions2.checkNotNull(appSettings, "appSettings");
        this.appSettings = appSettings;
    }

    static {
        counter = 1;
        initialize();
        int next = state + 81;
        counter = next % 128;
        if (next % 2 == 0) {
        }
    }

    // Decodes an obfuscated string constant block by block and keeps the first `length` characters.
    private static String decode(int length, int[] encoded) {
        // The text is blank in this build.
        if (encoded.length == 0) {
            return "";
        }
        // Every int carries two chars, the high 16 bits first and then the low 16 bits. Two ints
        // form one four-char block, so the output holds twice as many chars as there are ints.
        char[] block = new char[4];
        char[] output = new char[encoded.length << 1];
        // Works on a clone, so the static table is not changed by processing.
        int[] key = (int[]) table.clone();
        int start = state + 113;
        counter = start % 128;
        int startParity = start % 2;
        int position = 0;
        while (position < encoded.length) {
            int step = counter + 43;
            state = step % 128;
            int stepParity = step % 2;
            block[0] = (char) (encoded[position] >> 16);
            block[1] = (char) encoded[position];
            int second = position + 1;
            // Reads the int after position, so the loop expects an even number of ints.
            block[2] = (char) (encoded[second] >> 16);
            block[3] = (char) encoded[second];
            BlockCipher.process(block, key, false);
            int target = position << 1;
            output[target] = block[0];
            output[target + 1] = block[1];
            output[target + 2] = block[2];
            output[target + 3] = block[3];
            position += 2;
            int end = counter + 65;
            state = end % 128;
            int endParity = end % 2;
        }
        // Keeps only the first length chars. For example, four ints give eight decoded chars, and
        // a length of 7 keeps seven of them.
        return new String(output, 0, length);
    }

    static void initialize() {
        // The static initializer runs this before execute can be reached.
        table = new int[]{};
    }
}
