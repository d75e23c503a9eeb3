/*
 * Computes a yes/no gate from a Unit call. execute folds three use-case results (device check,
 * current profile type, recent-display check) into booleans. It reads an activity-created flag
 * that may hold no value and combines these with two settings flags. Each call also rewrites the
 * static counters, which steer the parity branches. The static initializer must fill the decode
 * table before execute runs, because execute calls decodeString, which reads that table.
 */
package app.core;

import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;
import com.google.android.play.core.tasks.Task;
import kotlin.Unit;

public final class UltraPowerIntroGate extends LiveTaskRunner {
    // Rolling counters used by the parity checks below.
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * Filled once by initDecodeTables; decodeString subtracts decodeOffset from each char it reads
     * from this table.
     */
    private static char[] decodeTable;
    private static int decodeOffset;
    private static boolean useByteKey;
    private static boolean useCharKey;

    static {
        // initDecodeTables runs first, so the table and key flags are set before any instance
        // exists. Then counterB becomes (1 + 79) % 128 = 80, the value the first decodeString call
        // starts from.
        initDecodeTables();
        int x;
        try {
            x = counterA;
        } catch (Exception e) {
            throw e;
        }
        int y = (x + 79) % 128;
        try {
            counterB = y;
            int parity = (x + 79) % 2;
        } catch (Exception e2) {
            throw e2;
        }
    }

    private final ActivityMonitor activityMonitor;
    private final SettingsUserTypeTask getCurrentUserProfileUseCase;
    private final TransactionTask isHuaweiDeviceUseCase;
    private final RecentActivityCheck wasShownRecentlyUseCase;
    private final SettingsStore2 settings;

    public UltraPowerIntroGate(ActivityMonitor activityMonitor, SettingsStore2 appSettings, SettingsUserTypeTask getCurrentUserProfileUseCase, TransactionTask isHuaweiDeviceUseCase, RecentActivityCheck wasHuaweiUltraPowerIntroductionShownRecentlyUseCase) {
        Preconditions2.checkNotNullParameter(activityMonitor, "activityMonitor");
        Preconditions2.checkNotNullParameter(appSettings, "appSettings");
        Preconditions2.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Preconditions2.checkNotNullParameter(isHuaweiDeviceUseCase, "isHuaweiDeviceUseCase");
        Preconditions2.checkNotNullParameter(wasHuaweiUltraPowerIntroductionShownRecentlyUseCase, "wasHuaweiUltraPowerIntroductionShownRecentlyUseCase");
        this.activityMonitor = activityMonitor;
        this.settings = appSettings;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.isHuaweiDeviceUseCase = isHuaweiDeviceUseCase;
        this.wasShownRecentlyUseCase = wasHuaweiUltraPowerIntroductionShownRecentlyUseCase;
    }

    @Override
    public final Object execute(Object parameters) {
        Unit unit = (Unit) parameters;
        Preconditions2.checkNotNullParameter(unit, "parameters");
        // The decoded string is not used.
        decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 127, null, new byte[]{-126, -109, -116, -108, -126, -109, -114, -110, -114, -118, -122, -120, -120, -122, -111, -113, -126, -118, -122, -112, -116, -113, -125, -120, -114, -115, -126, -118, -116, -121, -117, -118, -122, -123, -124, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null).intern();
        // Each fold receives a mapper to Boolean, a function that rethrows an Exception argument,
        // and a FALSE supplier. Its result is unboxed, so a null return would throw
        // NullPointerException.
        boolean isHwDevice = (Boolean) app.core.R.ResultFold.fold(this.isHuaweiDeviceUseCase.invoke(Unit.INSTANCE), BooleanValueExtractor.INSTANCE, ExceptionRethrowA.INSTANCE, FalseSupplierB.INSTANCE);
        boolean isSubUser = (Boolean) app.core.R.ResultFold.fold(this.getCurrentUserProfileUseCase.invoke(Unit.INSTANCE), IsSubUserProfile.INSTANCE, ExceptionRethrowB.INSTANCE, FalseSupplierA.INSTANCE);
        boolean wasShown = (Boolean) app.core.R.ResultFold.fold(this.wasShownRecentlyUseCase.invoke(Unit.INSTANCE), BooleanValueMapper.INSTANCE, ExceptionRethrowC.INSTANCE, FalseSupplierC.INSTANCE);
        // Standard LiveData returns null until a value is set; that case is treated as not created
        // (false) below.
        Object objValue = this.activityMonitor.getState().getValue();
        Boolean mainActivityCreatedOnce = (Boolean) objValue;
        boolean result = false;
        boolean activityCreated;
        if (mainActivityCreatedOnce != null) {
            int step = counterA + 107;
            counterB = step % 128;
            int parity = step % 2;
            activityCreated = mainActivityCreatedOnce;
        } else {
            activityCreated = false;
        }
        // Both the device check and DeviceInfo2.isSpecialDevice() must be true; otherwise result
        // stays false.
        if (isHwDevice && DeviceInfo2.isSpecialDevice()) {
            // counterA is odd after every decodeString call. counterB is only set to odd counterA
            // plus an odd constant, which is even, and counterA becomes even + 65. So step is even
            // (first call: 17 + 61 = 78), the else-if runs, a sub user gets false, and other users
            // go on to the checks below.
            int step = counterA + 61;
            counterB = step % 128;
            if (step % 2 != 0) {
                if (!isSubUser) {
                    result = true;
                    return result;
                }
            } else if (isSubUser) {
                return result;
            }
            // True only if the activity is not yet created, the intro settings flag is on, the
            // follow-up flag is off, and wasShown is true. By the same parity argument, step2 is
            // even (first call: 17 + 51 = 68).
            if (!activityCreated && this.settings.isHuaweiUltraPowerIntroductionShowToUser() && !this.settings.isHuaweiUltraPowerFollowUpShowToUser() && wasShown) {
                int step2 = counterA + 51;
                counterB = step2 % 128;
                if (step2 % 2 == 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    // Builds a string by reading the key backwards and mapping each entry through the decode table.
    private static String decodeString(int startOffset, char[] charKey, byte[] byteKey, int[] intKey) {
        char[] target = decodeTable;
        int shift = decodeOffset;
        if (useByteKey) {
            int length = byteKey.length;
            char[] out = new char[length];
            int i = 0;
            while (i < length) {
                // Each key byte plus startOffset must fall within the 20-entry table, or the read
                // throws ArrayIndexOutOfBoundsException. The key is read from its last entry
                // backwards.
                out[i] = (char) (target[byteKey[length - 1 - i] + startOffset] - shift);
                i++;
                // counterB is not changed inside this loop, so every pass writes the same
                // counterA.
                int step = counterB + 65;
                counterA = step % 128;
                int parity = step % 2;
            }
            return new String(out);
        }
        if (!useCharKey) {
            int length = intKey.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (target[intKey[length - 1 - i] - startOffset] - shift);
            }
            return new String(out);
        }
        int step = counterB + 19;
        counterA = step % 128;
        int parity = step % 2;
        int length = charKey.length;
        char[] out = new char[length];
        int step2 = counterA + 81;
        counterB = step2 % 128;
        int parity2 = step2 % 2;
        for (int i = 0; i < length; i++) {
            out[i] = (char) (target[charKey[length - 1 - i] - startOffset] - shift);
        }
        return new String(out);
    }

    /**
     * Must run before decodeString reads decodeTable and decodeOffset. It sets both key flags, and
     * decodeString tests useByteKey first.
     */
    static void initDecodeTables() {
        decodeOffset = 120;
        char[] target = new char[]{'\u00bf', '\u00dd', '\u00ec', '\u00cb', '\u00e0', '\u00e7', '\u00ed', '\u00e4', '\u00dc', '\u00ef', '\u00c0', '\u00d9', '\u00e1', '\u00cd', '\u00ea', '\u00c8', '\u00be', '\u00e8', '\u00eb', '\u00bb'};
        decodeTable = target;
        useCharKey = true;
        useByteKey = true;
    }
}
