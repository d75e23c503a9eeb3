/*
 * Decides, once per execute call, whether to open the finder instructions screen. Three checks are
 * each folded to a Boolean, with FALSE as the fallback and a rethrow for failures:
 * isXiaomiDeviceUseCase, whether the current profile's accountType is USER, and
 * isMiuiDeviceUseCase. Navigation happens only when all three are true, the finder's enabled state
 * is TRUE, the finder is active, and appSettings reports the instructions as not yet shown. decode
 * is called with an empty array and returns an empty string. The static counters change but do not
 * affect which screen opens.
 */
package app.core;

import androidx.lifecycle.LiveData;
import com.google.android.play.core.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class XiaomiInstructionsGuard extends LiveTaskRunner {

    // Control-flow counters and the key used by decode(char[]).
    private static int flowCounter;
    /**
     * Set by initKey in the static block before any instance exists, so decode always sees it
     * assigned.
     */
    private static long decodeKey;
    private static int flowState;
    private final SettingsStore2 appSettings;
    private final XiaomiDeviceChecker isXiaomiDeviceUseCase;
    private final SettingsUserTypeTask getCurrentUserProfileUseCase;
    private final FinderController2 finder;
    private final NavigateManuallyUseCase navigateManuallyUseCase;
    private final ContextStateTask isMiuiDeviceUseCase;

    static {
        flowState = 1;
        try {
            initKey();
        } catch (Exception e) {
            throw e;
        }
        // flowCounter is still at its default 0, so i is 39. That is odd, so the guarded block is
        // skipped.
        int i = flowCounter + 39;
        flowState = i % 128;
        if ((i % 2 == 0 ? 69 : 0) == 69) {
            try {
                int unused = 84 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public XiaomiInstructionsGuard(
            SettingsStore2 appSettings, XiaomiDeviceChecker isXiaomiDeviceUseCase,
            SettingsUserTypeTask getCurrentUserProfileUseCase, FinderController2 finder,
            NavigateManuallyUseCase navigateManuallyUseCase, ContextStateTask isMiuiDeviceUseCase) {
        Preconditions2.checkNotNullParameter(appSettings, "appSettings");
        Preconditions2.checkNotNullParameter(isXiaomiDeviceUseCase, "isXiaomiDeviceUseCase");
        Preconditions2.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Preconditions2.checkNotNullParameter(finder, "finder");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(isMiuiDeviceUseCase, "isMiuiDeviceUseCase");
        this.appSettings = appSettings;
        this.isXiaomiDeviceUseCase = isXiaomiDeviceUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.finder = finder;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.isMiuiDeviceUseCase = isMiuiDeviceUseCase;
    }

    @Override
    public final Object execute(Object obj) {
        // Only a Unit argument is accepted; any other type fails the cast.
        Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
        decode(new char[]{}).intern();
        // Each fold maps a success to a Boolean, rethrows a failure through the paired Rethrower,
        // and uses FALSE when no value is available.
        boolean isXiaomi = (Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                isXiaomiDeviceUseCase.invoke(Unit.INSTANCE),
                (Function1) BooleanUnboxer.INSTANCE,
                (Function1) Rethrower3.INSTANCE, (Function0) FalseSupplier3.INSTANCE);
        // This yields true only when the profile's accountType is USER. Any other type, or the
        // fallback, gives false.
        boolean isUser = (Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                getCurrentUserProfileUseCase.invoke(Unit.INSTANCE),
                (Function1) UserAccountPredicate.INSTANCE, (Function1) Rethrower.INSTANCE,
                (Function0) FalseSupplier2.INSTANCE);
        boolean isMiui = (Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(
                isMiuiDeviceUseCase.invoke(Unit.INSTANCE),
                (Function1) BooleanValueFunction.INSTANCE, (Function1) Rethrower2.INSTANCE,
                (Function0) FalseSupplier.INSTANCE);
        // All three checks must hold; if any is false, execute returns Unit without touching
        // finder or navigation.
        if (isXiaomi && isMiui && (isUser ? 97 : 29) == 97) {
            int step = flowState + 31;
            flowCounter = step % 128;
            int parity = step % 2;
            // Current value of the finder's LiveData, null while unset.
            Object enabled = finder.enabledState().getValue();
            // A null value stays null, and areEqual with TRUE is then false, so an unset state
            // never navigates.
            if (enabled != null) {
                int step2 = flowCounter + 55;
                flowState = step2 % 128;
            } else {
                enabled = null;
            }
            // Checks run in order: the enabled state, then isActive, then the settings flag. A
            // later check is skipped once an earlier one fails.
            if ((Preconditions2.areEqual((Boolean) enabled, Boolean.TRUE) ? 17 : 77) != 77
                    && (finder.isActive() ? 41 : 99) == 41
                    && !appSettings.isXiaomiFamilyRulesOrFinderInstructionsShownToUser()) {
                NavigateManuallyUseCase navigator = navigateManuallyUseCase;
                ScreenView screen = ScreenView.XIAOMI_INSTRUCTIONS_FINDER;
                // Launches navigation to the finder instructions screen. This method writes
                // nothing to appSettings, so the shown flag must be set elsewhere.
                navigator.launch(new ManualNavigationParams(screen));
                int step2 = flowCounter + 11;
                flowState = step2 % 128;
                int parity2 = step2 % 2;
            }
        }
        return Unit.INSTANCE;
    }

    // Decodes an embedded string.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) return ""; // the text is blank in this build
        int step = flowState + 3;
        flowCounter = step % 128;
        char key;
        int length;
        // The parity of the updated counter picks which char is the key and how long the output
        // buffer is.
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            key = encoded[1];
            length = encoded.length << 1;
        } else {
            key = encoded[0];
            length = encoded.length - 1;
        }
        char[] decoded = new char[length];
        int index = 1;
        while ((index < encoded.length ? 0 : 1) == 0) {
            int branch;
            try {
                int loopStep = flowState + 97;
                flowCounter = loopStep % 128;
                branch = loopStep % 2 != 0 ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            if (branch != 0) {
                int target = index - 1;
                // Multiplication binds tighter than XOR, so the source char is XORed with index
                // times key. For example, with index 2 and key 3, it is XORed with 6.
                long mixed = encoded[index] ^ index * key;
                try {
                    // XORing with decodeKey and casting to int and then char keeps only the low 16
                    // bits. The result goes one slot back, so encoded[1] fills decoded[0].
                    decoded[target] = (char) (int) (mixed ^ decodeKey);
                    index++;
                    continue;
                } catch (Exception e) {
                    throw e;
                }
            }
            decoded[index + 1] = (char) (int) ((encoded[index] ^ index + key) % decodeKey);
            index += 60;
        }
        return new String(decoded);
    }

    static void initKey() {
        // Assigned only here, from the static block; decode reads this value as a long.
        decodeKey = -5424209407281746793L;
    }

}
