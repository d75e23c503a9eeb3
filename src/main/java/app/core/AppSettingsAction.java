/*
 * Task that takes a numeric argument and has the injected SettingsStore2 remove the in-app push
 * message identified by that int, returning Kotlin's Unit. A static helper builds a string by
 * XOR-ing a static char table with a position-dependent key. Both execute and the helper advance
 * the two static counters stepA and stepB in turn.
 */
package app.core;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class AppSettingsAction extends LiveTaskRunner {
    /**
     * Shared by every instance; each update sets one counter to the other plus a constant modulo
     * 128, so after the first update each stays in 0..127.
     */
    private static int stepA = 1;
    private static int stepB;

    private final SettingsStore2 appSettings;

    @Override
    public final Object execute(Object value) {
        int step = stepA + 79;
        stepB = step % 128;
        int stepParity = step % 2;
        // A null value throws NullPointerException and a non-Number throws ClassCastException,
        // both before the store is reached.
        int intValue = ((Number) value).intValue();
        unscramble(52 + (KeyEvent.getMaxKeyCode() >> 16), 129 - PhoneNumberUtils.toaFromString(""),
                (char) (52681 + TextUtils.lastIndexOf("", '0', 0, 0))).intern();
        appSettings.removeInAppPushMessage(intValue);
        Unit result = Unit.INSTANCE;
        int step2 = stepB + 59;
        stepA = step2 % 128;
        int step2Parity = step2 % 2;
        return result;
    }

    public AppSettingsAction(SettingsStore2 appSettings) {
        super();
        // Checks appSettings with Preconditions2 before storing it; execute relies on this field
        // being set.
        Preconditions2.checkNotNullParameter(appSettings, "appSettings");
        this.appSettings = appSettings;
    }

    private static char[] data;
    private static long key;

    static {
        initData();
        int i = stepA + 89;
        stepB = i % 128;
        int parity = i % 2;
    }

    static void initData() {
        data = new char[]{};
        key = 2594880554082391101L;
    }

    // Decodes a string of the given length from the scrambled table, starting at offset i1.
    private static String unscramble(int i, int i1, char c) {
        int step = stepB + 83;
        stepA = step % 128;
        // Both branches allocate a buffer of length i, so i must not be negative; slots the loop
        // does not fill stay as the zero char.
        char[] cArr = (step % 2 == 0 ? 31 : '.') != '.' ? new char[i] : new char[i];
        int i2 = (step % 2 == 0 ? (char) 26 : '?') != '?' ? 1 : 0;
        while (i2 < i && i2 + i1 < data.length) {  // the text is blank in this build
            int step2 = stepA + 121;
            stepB = step2 % 128;
            // An even step2 writes the table entry XOR index times key XOR c and moves one slot;
            // an odd step2 uses the other formula and jumps i2 by 105, which ends the loop for any
            // i up to 105.
            if ((step2 % 2 != 0 ? 212 : 'X') != 212) {
                cArr[i2] = (char) (data[i2 + i1] ^ (((long) i2) * key) ^ ((long) c));
                i2++;
            } else {
                cArr[i2] = (char) ((( data[i1 << i2 ] ) * (i2 & key)) ^ ((long) c));
                i2 += 105;
            }
        }
        return new String(cArr);
    }

}
