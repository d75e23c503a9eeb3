/*
 * Runs as a task that reads from the injected settings store whether the VPN tutorial has been
 * seen, and returns that Boolean. Four static character keys are set in the static initializer. A
 * private routine passes the keys to CharCipher, which deciphers a char array two characters at a
 * time, and reads the length of the plain text from the first deciphered character. Static
 * counters are advanced on entry and exit.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.Unit;

public final class DeleteOldEventsTask extends LiveTaskRunner {
    /**
     * One of four keys passed, in order, to CharCipher.decode; only clinit sets it.
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    // The step fields only steer the opaque branches below.
    private static int stepCounter;
    private static int stepSeed = 1;
    private final SettingsStore2 settings;

    static {
        clinit();
        int step = stepSeed + 61;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            ((DeleteOldEventsTask) null).baseHashCode();
        }
    }

    public DeleteOldEventsTask(SettingsStore2 appSettings) {
        Preconditions2.checkNotNullParameter(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override
    public final Object execute(Object obj) {
        int entryStep = stepSeed + 55;
        stepCounter = entryStep % 128;
        int entryParity = entryStep % 2;
        // The argument is cast to Unit first, so an argument of any other type fails before the
        // settings are read.
        Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
        decode(new char[] {}).intern();
        // Both branches below return this flag unchanged.
        Boolean flag = this.settings.isVpnTutorialSeen();
        int exitStep = stepCounter + 45;
        stepSeed = exitStep % 128;
        if (exitStep % 2 != 0) {
            return flag;
        }
        return flag;
    }

    // Deciphers the input two characters at a time; the first result character holds the length.
    private static String decode(char[] input) {
        int entryStep = stepCounter + 93;
        stepSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        if (input.length == 0) return "";  // the text is blank in this build
        // The input length must be even, because each pass also reads input[index+1].
        char[] result = new char[input.length];
        char[] pair = new char[2];
        int index = 0;
        while (index < input.length) {
            pair[0] = input[index];
            int next = index + 1;
            pair[1] = input[next];
            // The pair is read back after the call, so the deciphered characters are taken from
            // the array handed to CharCipher.
            CharCipher.decode(pair, key0, key1, key2, key3);
            result[index] = pair[0];
            result[next] = pair[1];
            index += 2;
        }
        // The first deciphered char gives the length; e.g. if result[0] is 5, the string is
        // result[1] through result[5].
        String decoded = new String(result, 1, result[0]);
        int exitStep = stepSeed + 13;
        stepCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            return decoded;
        }
        return decoded;
    }

    static void clinit() {
        key0 = '\u3dfb';
        key1 = '\u924e';
        key2 = '\uf58f';
        key3 = '\u8264';
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
