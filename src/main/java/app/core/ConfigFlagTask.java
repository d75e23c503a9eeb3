/*
 * Runs as a task that reads from the injected settings store whether in-app push messages should
 * be shown, and returns that flag as a Boolean. A nested work unit fetches the active transport
 * contexts from a retry policy and passes each one to the job scheduler. A static character table
 * and two mode flags are set once in the static initializer and drive a private routine that
 * builds a string from index arrays. Static counters are advanced on entry to and exit from
 * methods.
 */
package app.core;

import android.view.ViewConfiguration;

import kotlin.Unit;
import com.google.android.datatransport.runtime.TransportContext;
import kotlin.Unit;

public final class ConfigFlagTask extends LiveTaskRunner {
    // The step fields only steer the opaque branches below.
    private static int stepCounter;
    private static int stepSeed = 1;
    private static boolean useByteInput;
    private static int charOffset;
    private static char[] charTable;
    private static boolean useCharInput;
    /**
     * Supplies the push-message flag; it is assigned only in the constructor.
     */
    private final SettingsStore2 settings;

    static {
        clinit();
        int step = stepSeed + 61;
        stepCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Work unit that reschedules each context the retry policy reports as active.
     */
    public static final class ItemDispatcher implements ScopedRunner.Work {
        private BackgroundRestrictionNotifier.Dependencies dependencies;

        private ItemDispatcher() {
        }

        ItemDispatcher(BackgroundRestrictionNotifier.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object doWork() {
            BackgroundRestrictionNotifier.Dependencies dependencies = this.dependencies;
            // Each active context is passed to the scheduler with the argument 1; an empty list
            // schedules nothing.
            for (TransportContext event : dependencies.retryPolicy.loadActiveContexts()) {
                dependencies.jobScheduler.schedule(event, 1);
            }
            // The ScopedRunner.Work contract returns an Object; this work has no result to give.
            return null;
        }
    }

    public ConfigFlagTask(SettingsStore2 appSettings) {
        Preconditions2.checkNotNullParameter(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override
    public final Object execute(Object obj) {
        int entryStep = stepCounter + 27;
        stepSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        // The argument is cast to Unit before the check, so an argument of any other type fails
        // with a ClassCastException before the settings are read.
        Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
        boolean isShouldShowInAppPushMessages = this.settings.isShouldShowInAppPushMessages();
        decode(127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null, new byte[] {}, null).intern();
        // The flag is boxed because execute returns Object.
        Boolean valueOf = Boolean.valueOf(isShouldShowInAppPushMessages);
        int exitStep = stepSeed + 65;
        stepCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return valueOf;
    }

    // Looks up characters in the static table, walking the index array backwards.
    private static String decode(int offset, char[] charIndices, byte[] byteIndices, int[] intIndices) {
        char[] table = charTable;
        int base = charOffset;
        int index = 0;
        // Byte mode is checked first. clinit sets both mode flags, so the byte path is taken and
        // the char path is not reached.
        if (useByteInput) {
            int entryStep = stepSeed + 39;
            stepCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            int length = byteIndices.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                // Output position i reads byte index length-1-i, so the indices are used last to
                // first; e.g. indices {3,5} give table[5+offset]-base, then table[3+offset]-base.
                result[index] = (char) (table[byteIndices[length - 1 - index] + offset] - base);
            }
            String decoded = new String(result);
            int exitStep = stepSeed + 111;
            stepCounter = exitStep % 128;
            int exitParity = exitStep % 2;
            return decoded;
        }
        if (useCharInput) {
            int length = charIndices.length;
            char[] result = new char[length];
            for (int position = 0; position < length; position++) {
                int step = stepCounter + 91;
                stepSeed = step % 128;
                if (step % 2 == 0) {
                    result[position] = (char) (table[charIndices[length % 0 >> position] / offset] - base);
                } else {
                    // This path subtracts offset from the index, while the byte path adds it.
                    result[position] = (char) (table[charIndices[length - 1 - position] - offset] - base);
                }
            }
            return new String(result);
        }
        int length = intIndices.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            // Uses the same reversed order as the char path: each index is reduced by offset, then
            // base is subtracted from the table entry.
            result[index] = (char) (table[intIndices[length - 1 - index] - offset] - base);
        }
        return new String(result);
    }

    /**
     * Fills the table and the mode flags; the static block calls this first, so decode always sees
     * them set.
     */
    static void clinit() {
        charOffset = 138;
        charTable = new char[] {};
        useCharInput = true;
        useByteInput = true;
    }
}
