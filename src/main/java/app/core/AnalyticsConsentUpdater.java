/*
 * Stores a Boolean as the app setting that decides whether the privacy protection unlocked dialog
 * is shown, and returns Unit. Before storing, execute calls the private decode routine with empty
 * arrays. That call returns an empty string at once, and the result is interned. The static
 * counter and state fields are stepped by modular arithmetic in the static initializer, in execute
 * and in decode. Their values never reach the stored setting or the return value.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;

public final class AnalyticsConsentUpdater extends LiveTaskRunner {
    private static int counter;
    private static char[] chars;
    private static int state;
    private final SettingsStore2 appSettings;

    static {
        state = 1;
        initialize();
        int next = counter + 65;
        state = next % 128;
        if (next % 2 == 0) {
        }
    }

    @Override
    public final Object execute(Object parameters) {
        int next = counter + 35;
        state = next % 128;
        int parity = next % 2 == 0 ? 0 : 1;
        // The cast unboxes the argument, so a non-Boolean argument throws ClassCastException and
        // null throws NullPointerException, in both cases before the setting is written.
        boolean enabled = (Boolean) parameters;
        (parity != 1 ? decode(false, new int[]{}, new byte[]{})
                : decode(false, new int[]{}, new byte[]{})).intern();
        this.appSettings.setShouldShowPrivacyProtectionUnlockedDialog(enabled);
        return Unit.INSTANCE;
    }

    public AnalyticsConsentUpdater(final SettingsStore2 appSettings) {
        super();
        Preconditions2.checkNotNull(appSettings, "appSettings");
        this.appSettings = appSettings;
    }

    // Decodes an obfuscated string constant: copy, unfold, rotate, optionally reverse, then shift.
    private static String decode(final boolean reverse, final int[] layout, final byte[] flags) {
        // The text is blank in this build.
        if (layout.length == 0 || flags.length == 0) {
            return "";
        }
        // The layout array is read in the order start, length, shift, rotation, so it needs at
        // least four entries once the empty check has passed.
        int position = 0;
        final int start = layout[0];
        final int length = layout[1];
        final int shift = layout[2];
        final int rotation = layout[3];
        char[] text = new char[length];
        // The working text is copied out of the shared static chars table, beginning at start and
        // running for length characters.
        System.arraycopy(AnalyticsConsentUpdater.chars, start, text, 0, length);
        if (flags != null) {
            char[] unfolded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                int next = counter + 111;
                state = next % 128;
                int parity = next % 2;
                if (flags[i] == 1) {
                    // Each output char is the input char doubled, plus one when its flag is 1,
                    // minus the previous output char, which begins at zero. For example, 'A' (65)
                    // with flag 1 and previous 0 gives 131.
                    unfolded[i] = (char) ((text[i] << 1) + 1 - previous);
                } else {
                    unfolded[i] = (char) ((text[i] << 1) - previous);
                }
                previous = unfolded[i];
            }
            text = unfolded;
        }
        if (rotation > 0) {
            final char[] copy = new char[length];
            System.arraycopy(text, 0, copy, 0, length);
            // This rotates the text left by rotation places. For length 5 and rotation 2, split is
            // 3 and "abcde" becomes "cdeab".
            int split = length - rotation;
            System.arraycopy(copy, 0, text, split, rotation);
            System.arraycopy(copy, rotation, text, 0, split);
        }
        if (reverse) {
            final char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = text[length - i - 1];
            }
            text = reversed;
        }
        if (shift > 0) {
            while (position < length) {
                // This subtracts the shift value from every char, but only when shift is positive.
                text[position] -= layout[2];
                position++;
                int next = counter + 53;
                state = next % 128;
                int parity = next % 2;
            }
        }
        return new String(text);
    }

    static void initialize() {
        // Called from the static initializer, so the table is assigned before any instance can run
        // execute.
        AnalyticsConsentUpdater.chars = new char[]{};
    }
}
