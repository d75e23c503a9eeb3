/*
 * Reports whether less than ten minutes have passed since the stored shown time, by comparing the
 * ScheduleStatus clock with the time read from the settings store. execute takes a Unit parameter
 * and returns that comparison as a Boolean; the two decoded strings do not feed into the result.
 * decodeString decrypts a copy of the static key table, so the shared keys stay unchanged between
 * calls.
 */
package app.core;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import kotlin.Unit;

public final class RecentActivityCheck extends LiveTaskRunner {
    private final SettingsStore2 settings;
    private final ScheduleStatus scheduleStatus;
    private static int counterA = 0;
    private static int counterB;
    private static int[] keys;

    static {
        counterB = 1;
        initKeys();
        int i = counterA + 119;
        counterB = i % 128;
        int i0 = i % 2;
    }

    public RecentActivityCheck(SettingsStore2 appSettings, ScheduleStatus fClock) {
        super();
        Preconditions2.checkNotNull(appSettings, "appSettings");
        Preconditions2.checkNotNull(fClock, "fClock");
        this.settings = appSettings;
        this.scheduleStatus = fClock;
    }

    @Override
    public final Object execute(Object param) {
        int i1 = counterA + 99;
        counterB = i1 % 128;
        int i = i1 % 2;
        Preconditions2.checkNotNull((Unit) param, "parameters");
        // For any pid below 4,194,304 the shift gives 0, so the offset is 51.
        int offset = 51 - (Process.myPid() >> 22);
        String s = decodeString(offset, new int[]{}).intern();

        // Difference in milliseconds; a stored time later than the clock gives a negative delta,
        // which still counts as within the window.
        long delta = scheduleStatus.getTimeMillis() - settings.getHuaweiUltraPowerShownTime();
        boolean withinTenMinutes;
        // 600,000 ms is ten minutes and the bound is exclusive: a clock of 1,000,000 and a stored
        // time of 500,000 give 500,000, so true, while a delta of exactly 600,000 gives false.
        if (delta < 600_000) {
            withinTenMinutes = true;
        } else {
            withinTenMinutes = false;
        }

        // Searching an empty string finds nothing and returns -1, so offsetForFlag becomes 50 -
        // (-1) = 51.
        int i2 = TextUtils.indexOf("", '0', 0, 0);
        int offsetForFlag = 50 - i2;
        String s0 = decodeString(offsetForFlag, new int[]{}).intern();

        Boolean result = withinTenMinutes;
        int i3 = counterA + 19;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    // Decrypts the data in blocks of two ints (four chars) and keeps the first length chars.
    private static String decodeString(int length, int[] data) {
        int i1 = counterA + 49;
        counterB = i1 % 128;
        int i = i1 % 2;
        // BlockCipher works on this copy, so the static keys array is not changed by decryption.
        int[] key = keys.clone();
        char[] block = new char[4];
        // Each int holds two chars, so a pair of ints fills one four-char block; data must have an
        // even length, or data[i3 + 1] throws.
        char[] result = new char[data.length * 2];

        for (int i3 = 0; i3 < data.length; i3 += 2) {
            // The high 16 bits of each int become the first char and the low 16 bits the second,
            // because the char cast keeps only the low 16 bits.
            block[0] = (char) (data[i3] >> 16);
            block[1] = (char) (data[i3]);
            block[2] = (char) (data[i3 + 1] >> 16);
            block[3] = (char) (data[i3 + 1]);

            BlockCipher.decrypt(block, key, false);

            result[i3 * 2] = block[0];
            result[i3 * 2 + 1] = block[1];
            result[i3 * 2 + 2] = block[2];
            result[i3 * 2 + 3] = block[3];

            int i4 = counterB + 73;
            counterA = i4 % 128;
            int i5 = i4 % 2;
        }

        // Math.min keeps the requested length within the buffer, so a length of 51 with empty data
        // gives an empty string rather than an exception.
        return new String(result, 0, Math.min(length, result.length));  // the text is blank in this build
    }

    static void initKeys() {
        keys = new int[]{};
    }

}
