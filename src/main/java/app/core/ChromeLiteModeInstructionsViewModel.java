/*
 * Holds the use cases the instructions screen calls and two LiveData streams it observes. enabled
 * starts as false and is then fed from the corporate-build use case's result stream through
 * UserProfileObserver. isSubUser maps the current user profile result to a Boolean with
 * SubUserResultMapper. shownInLaunchFlow starts true and is set by the fragment from its
 * arguments. decode turns an int array into a string through CharCipher.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ChromeLiteModeInstructionsViewModel extends BaseViewModel {
    private static int decodeCounter;
    private static int[] cipherKey;
    private static int callCounter;
    /**
     * Read only in the constructor, to build isSubUser.
     */
    private final SettingsUserTypeTask getCurrentUserProfileUseCase;
    /**
     * Package-visible so the fragment can set it from its arguments and read it in the primary
     * button handler.
     */
    boolean shownInLaunchFlow;
    final AppSettingsUpdateUseCase setHasChromeLiteModeInstructionsBeenShownUseCase;
    final LauncherHelper launchChromeUseCase;
    final StartupStateResolver advanceToNextLaunchTargetUseCase;
    /**
     * A MediatorLiveData, so the corporate-build stream can be attached as a source.
     */
    final MediatorLiveData<Boolean> enabled;
    final LiveData<Boolean> isSubUser;

    static {
        callCounter = 1;
        initCipherKey();
        int counter = decodeCounter + 67;
        callCounter = counter % 128;
        // decodeCounter is still 0 here, so this branch is not taken.
        if (counter % 2 == 0) {
            ((ChromeLiteModeInstructionsViewModel) null).superHashCode();
        }
    }

    /**
     * isCorporateBuildUseCase is not stored. Its launched stream is only attached as a source of
     * enabled.
     */
    public ChromeLiteModeInstructionsViewModel(AppSettingsUpdateUseCase setHasChromeLiteModeInstructionsBeenShownUseCase, IsCorporateBuildUseCase isCorporateBuildUseCase, LauncherHelper launchChromeUseCase, StartupStateResolver advanceToNextLaunchTargetUseCase, SettingsUserTypeTask getCurrentUserProfileUseCase) {
        Preconditions2.checkNotNullParameter(setHasChromeLiteModeInstructionsBeenShownUseCase, "setHasChromeLiteModeInstructionsBeenShownUseCase");
        Preconditions2.checkNotNullParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        Preconditions2.checkNotNullParameter(launchChromeUseCase, "launchChromeUseCase");
        Preconditions2.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        Preconditions2.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.setHasChromeLiteModeInstructionsBeenShownUseCase = setHasChromeLiteModeInstructionsBeenShownUseCase;
        this.launchChromeUseCase = launchChromeUseCase;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        MediatorLiveData<Boolean> liveData = new MediatorLiveData<>();
        Boolean initialValue = Boolean.FALSE;
        Preconditions2.checkNotNullParameter(liveData, "$this$default");
        // Seeded with false so observers have a value before the source emits.
        liveData.setValue(initialValue);
        this.enabled = liveData;
        // Each Result emitted by the corporate-build stream goes to UserProfileObserver, whose
        // handler writes the Boolean into enabled.
        this.enabled.addSource(isCorporateBuildUseCase.launch(Unit.INSTANCE), new UserProfileObserver(this));
        this.shownInLaunchFlow = true;
        this.isSubUser = LiveDataExtensionsKt.map(this.getCurrentUserProfileUseCase.launch(Unit.INSTANCE), SubUserResultMapper.INSTANCE);
    }

    /**
     * Splits each int into its high and low 16 bits as two chars, then runs CharCipher on four
     * chars (two ints) at a time and keeps the first length chars. data needs an even count, or
     * data[next] goes out of bounds, and length may not exceed twice the count. For example, 18
     * ints yield 36 chars.
     */
    static String decode(int length, int[] data) {
        int counter = callCounter + 107;
        decodeCounter = counter % 128;
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        // A copy is used, so the shared key array itself is never handed to CharCipher.
        int[] key = (int[]) cipherKey.clone();
        int i = 0;
        while (i < data.length) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            CharCipher.process(block, key, false);
            int offset = i << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            i += 2;
            int step = decodeCounter + 45;
            callCounter = step % 128;
        }
        return new String(chars, 0, length);
    }

    static void initCipherKey() {
        cipherKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
