/*
 * Exposes two LiveData views to observers: a Boolean derived from a Result<Boolean> that an
 * injected use case writes, and a mediator state fed from a result LiveData. The constructor
 * rejects null dependencies and keeps four of them in fields. It then maps ignoreRequestEnabled to
 * isIgnoreRequestEnabled and registers a BackgroundRestrictionObserver on
 * backgroundRestrictionStateResult. Only after that does it run the EventStoreWriter with
 * ignoreRequestEnabled as its target. Static key fields set by initKeys feed decryptString, and
 * counter and sequence are rewritten on each pass through it.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import app.core.R;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackgroundRestrictionViewModel extends BaseViewModel {
    private static int decodeOffset;
    private static byte[] encodedBytes;
    private static int keyOffset;
    private static int charOffset;
    private static int counter = 1;
    private static short[] encodedShorts;
    private static int sequence;
    final BatteryOptimizationChecker backgroundRestrictionUseCase;
    final TrackingProtectionTask launchBatterySystemSettingsUseCase;
    final NotificationBadgeUpdater removeNotificationUseCase;
    final TelemetryReporter tracking;
    /**
     * Passed as the output target to the EventStoreWriter in the constructor; readers observe the
     * mapped isIgnoreRequestEnabled instead.
     */
    private final MutableLiveData<Result<Boolean>> ignoreRequestEnabled;
    final LiveData<Boolean> isIgnoreRequestEnabled;
    MediatorLiveData<BackgroundRestrictionState> backgroundRestrictionState;
    /**
     * Source of backgroundRestrictionState: each value set here reaches
     * BackgroundRestrictionObserver while the mediator has active observers.
     */
    MutableLiveData<Result<BackgroundRestrictionState>> backgroundRestrictionStateResult;

    static {
        // initKeys must run before any decryptString call so the tables are set; counter starts at
        // 1, so sequence becomes 44.
        initKeys();
        int i = counter + 43;
        sequence = i % 128;
    }

    public BackgroundRestrictionViewModel(
            BatteryOptimizationChecker backgroundRestrictionUseCase,
            EventStoreWriter isIgnoreBatteryOptimizationsRequestEnabledUseCase,
            TrackingProtectionTask launchBatterySystemSettingsUseCase,
            NotificationBadgeUpdater removeNotificationUseCase,
            TelemetryReporter tracking) {
        Preconditions2.checkNotNullParameter(backgroundRestrictionUseCase, "backgroundRestrictionUseCase");
        Preconditions2.checkNotNullParameter(isIgnoreBatteryOptimizationsRequestEnabledUseCase,
                "isIgnoreBatteryOptimizationsRequestEnabledUseCase");
        Preconditions2.checkNotNullParameter(launchBatterySystemSettingsUseCase, "launchBatterySystemSettingsUseCase");
        Preconditions2.checkNotNullParameter(removeNotificationUseCase, "removeNotificationUseCase");
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        this.backgroundRestrictionUseCase = backgroundRestrictionUseCase;
        this.launchBatterySystemSettingsUseCase = launchBatterySystemSettingsUseCase;
        this.removeNotificationUseCase = removeNotificationUseCase;
        this.tracking = tracking;
        this.ignoreRequestEnabled = new MutableLiveData<>();
        // Each Result is passed with three callbacks: the first yields the Boolean value, while
        // the second (given an Exception) and the third both yield false.
        this.isIgnoreRequestEnabled = LiveDataExtensionsKt.map((LiveData) this.ignoreRequestEnabled, (Function1) value -> {
            Result result = (Result) value;
            Preconditions2.checkNotNullExpressionValue(result, "enabled");
            return ((Boolean) R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new Function1() {
                @Override
                public Object invoke(Object enabled) {
                    return ((Boolean) enabled).booleanValue();
                }
            }, new Function1() {
                @Override
                public Object invoke(Object exc) {
                    Preconditions2.checkNotNullParameter((Exception) exc, "");
                    return false;
                }
            }, new Function0() {
                @Override
                public Object invoke() {
                    return false;
                }
            })).booleanValue();
        });
        this.backgroundRestrictionState = new MediatorLiveData<>();
        this.backgroundRestrictionStateResult = new MutableLiveData<>();
        // encodedBytes is empty after initKeys, so this call returns "" at the first check in
        // decryptString.
        decryptString((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                -216122658 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (byte) (Drawable.resolveOpacity(0, 0) + 56), (ViewConfiguration.getWindowTouchSlop() >> 8) - 20,
                Color.argb(0, 0, 0, 0) + 734257604).intern();
        // The observer keeps this view model so the state it receives can be written back into
        // backgroundRestrictionState.
        this.backgroundRestrictionState.addSource((LiveData) this.backgroundRestrictionStateResult, (Observer) new BackgroundRestrictionObserver(this));
        // Runs last, after ignoreRequestEnabled and its mapped view exist, so any value it writes
        // has a LiveData to land in.
        isIgnoreBatteryOptimizationsRequestEnabledUseCase.execute(Unit.INSTANCE, this.ignoreRequestEnabled);
    }

    // Decodes an obfuscated string from the encoded byte/short tables.
    static String decryptString(short shortKey, int charBase, byte byteKey, int length, int index) {
        if (encodedBytes.length == 0) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            // A total of -1 means the length is stored in the table itself: with decodeOffset 19,
            // a length argument of -20 gives -1, and the entry at keyOffset + index plus
            // decodeOffset is used instead.
            int total = length + decodeOffset;
            int flag;
            if (total == -1) {
                int i = sequence + 113;
                counter = i % 128;
                int parity = i % 2;
                flag = 1;
            } else {
                flag = 0;
            }
            if ((flag != 0 ? 4 : 55) == 4) {
                // Falls back to encodedShorts only when encodedBytes is null.
                if ((encodedBytes != null ? 1 : 0) != 1) {
                    total = (short) (encodedShorts[keyOffset + index] + decodeOffset);
                } else {
                    total = (byte) (encodedBytes[keyOffset + index] + decodeOffset);
                }
            }
            if (total > 0) {
                int i = counter + 93;
                sequence = i % 128;
                int pos;
                // The parity of the running counter picks one of two formulas for the starting
                // table position.
                if (i % 2 != 0) {
                    pos = (index % total) * 5 % keyOffset;
                } else {
                    pos = (index + total) - 2 + keyOffset;
                }
                pos += flag != 0 ? 1 : 0;
                // The first char comes straight from charOffset + charBase. Each later char adds
                // (table entry + shortKey) XOR byteKey to the previous one while pos walks
                // backward, so total chars are appended.
                char ch = (char) (charOffset + charBase);
                sb.append(ch);
                for (int i2 = 1; !(i2 >= total); i2++) {
                    int i3 = counter + 119;
                    sequence = i3 % 128;
                    int i4 = i3 % 2;
                    short value;
                    if (encodedBytes != null) {
                        value = (byte) (encodedBytes[pos] + shortKey);
                    } else {
                        short[] sArr = encodedShorts;
                        value = (short) (sArr[pos] + shortKey);
                    }
                    pos--;
                    ch += value ^ byteKey;
                    sb.append(ch);
                }
            }
            String sb2 = sb.toString();
            return sb2;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Sets the static inputs for decryptString; while encodedBytes stays empty, each call returns
     * "".
     */
    static void initKeys() {
        decodeOffset = 19;
        charOffset = 216122724;
        keyOffset = -734257604;
        encodedBytes = new byte[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Throws the given throwable as is; the erased cast to T avoids a throws clause.
        throw (T) thrown;
    }
}
