/*
 * Builds the file-access permission list, either empty or holding one item, on the inherited
 * permissionItems mediator. The constructor adds three sources (the antivirus-enabled state, the
 * file-access permission result and the allow-access flag) and then starts the use cases that fill
 * them. Each source's observer stores its value through a static setter and calls updateState,
 * which combines the three fields into the list. refresh re-runs only the permission query. The
 * item's callbacks are bound function references back to this class, and every method here shares
 * the static counters.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionViewModel extends PermissionViewModelBase {
    // Key parts for the string decoder, set in write().
    private static char key0;
    private static char key2;
    private static char key1;
    private static char key3;
    // Counters that drive the opaque branches below.
    private static int controlCounter = 1;
    private static int controlIndex;
    /**
     * Null until the first successful permission query; updateState leaves the list alone while it
     * is null.
     */
    private PermissionState permissionState;
    /**
     * Chooses between OPEN_FILE_ACCESS_SETTINGS and ALLOW_PERMISSION for a status that is neither
     * granted nor denied; it is false until the allow-access source sets it.
     */
    private boolean openFileAccessSettings;
    /**
     * Three states: null leaves the list untouched, TRUE shows the file-access item, and FALSE
     * clears the list.
     */
    private Boolean antiVirusEnabled;
    private final GetAntiVirusFileAccessPermissionUseCase fileAccessPermissionUseCase;
    private final SetPermissionDeniedUseCase setPermissionDeniedUseCase;
    /**
     * Filled by the file-access use case at construction and on each refresh.
     */
    private final MutableLiveData<Result<PermissionState>> permissionStateLiveData;
    /**
     * Filled by the scoped-storage gate, which runs at construction.
     */
    private final MutableLiveData<Result<Boolean>> allowAccessLiveData;

    static {
        // Sets the decode key parts before any decrypt call can run.
        write();
        int i = controlCounter + 23;
        controlIndex = i % 128;
        int i1 = i % 2;
    }

    public PermissionViewModel(ObserveAntiVirusEnabledUseCase observeAntiVirusEnabledUseCase,
                               GetAntiVirusFileAccessPermissionUseCase getAntiVirusFileAccessPermissionUseCase,
                               SetPermissionDeniedUseCase setPermissionDeniedUseCase,
                               CrashCollectionGate shouldAskScopedStoragePermissionUseCase) {
        // Each dependency is checked first, so a null one throws before any source is registered
        // or any use case runs.
        Intrinsics.checkNotNullParameter(observeAntiVirusEnabledUseCase, "observeAntiVirusEnabledUseCase");
        Intrinsics.checkNotNullParameter(getAntiVirusFileAccessPermissionUseCase, "getAntiVirusFileAccessPermissionUseCase");
        Intrinsics.checkNotNullParameter(setPermissionDeniedUseCase, "setPermissionDeniedUseCase");
        Intrinsics.checkNotNullParameter(shouldAskScopedStoragePermissionUseCase, "shouldAskScopedStoragePermissionUseCase");
        this.fileAccessPermissionUseCase = getAntiVirusFileAccessPermissionUseCase;
        this.setPermissionDeniedUseCase = setPermissionDeniedUseCase;
        this.permissionStateLiveData = new MutableLiveData<>();
        this.allowAccessLiveData = new MutableLiveData<>();
        // Sources are added before any use case runs. Because updateState waits for both
        // antiVirusEnabled TRUE and a non-null permissionState, the order in which the three
        // values arrive does not change the final list.
        permissionItems.addSource(observeAntiVirusEnabledUseCase.state,
                new AntiVirusEnabledObserver(this));
        permissionItems.addSource(this.permissionStateLiveData, new PermissionStateObserver(this));
        permissionItems.addSource(this.allowAccessLiveData, new AllowAccessObserver(this));
        // Each use case here receives the live data it writes into; observeAntiVirusEnabledUseCase
        // instead feeds its own state field, which was registered above.
        shouldAskScopedStoragePermissionUseCase.execute(Unit.INSTANCE,
                this.allowAccessLiveData);
        observeAntiVirusEnabledUseCase.execute(Unit.INSTANCE);
        this.fileAccessPermissionUseCase.execute(Unit.INSTANCE,
                this.permissionStateLiveData);
    }

    @Override
    public final void refresh() {
        int i = controlIndex + 67;
        controlCounter = i % 128;
        int i1 = i % 2;
        // Only the permission query is repeated; its observer calls updateState with the antivirus
        // and allow-access fields unchanged.
        this.fileAccessPermissionUseCase.execute(Unit.INSTANCE,
                this.permissionStateLiveData);
        int i2 = controlIndex + 111;
        controlCounter = i2 % 128;
    }

    /**
     * Static setters let the handler classes write the private fields; each one only assigns the
     * field and advances the counters.
     */
    public static final void setAntiVirusEnabled(PermissionViewModel permissionViewModel, Boolean bool) {
        int i = controlCounter + 71;
        controlIndex = i % 128;
        int i1 = i % 2;
        permissionViewModel.antiVirusEnabled = bool;
        int i2 = controlIndex + 105;
        controlCounter = i2 % 128;
    }

    public static final void setOpenFileAccessSettings(PermissionViewModel permissionViewModel,
                                                       boolean z) {
        int i = controlCounter + 9;
        controlIndex = i % 128;
        int i1 = i % 2;
        permissionViewModel.openFileAccessSettings = z;
        int i2 = controlCounter + 115;
        controlIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public static final void setPermissionState(PermissionViewModel permissionViewModel,
                                                PermissionState permissionState) {
        int i = controlCounter + 5;
        controlIndex = i % 128;
        int i1 = i % 2;
        permissionViewModel.permissionState = permissionState;
        int i2 = controlIndex + 121;
        controlCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public static final void onPermissionDenied(PermissionViewModel permissionViewModel) {
        int i = controlIndex + 87;
        controlCounter = i % 128;
        int i1 = i % 2;
        // Records a denial for WRITE_EXTERNAL_STORAGE, whatever PermissionType the deny callback
        // received.
        permissionViewModel.setPermissionDeniedUseCase.execute(Permission.WRITE_EXTERNAL_STORAGE);
        int i2 = controlIndex + 105;
        controlCounter = i2 % 128;
    }

    /**
     * Recomputes the list from the three fields. For example, antiVirusEnabled TRUE with a GRANTED
     * state posts one COMPLETED item, and FALSE posts an empty list. Null, or TRUE while
     * permissionState is still null, posts nothing and keeps the previous list.
     */
    public static final void updateState(PermissionViewModel permissionViewModel) {
        List<PermissionItem> singletonList;
        int i = controlIndex + 89;
        controlCounter = i % 128;
        int i1 = i % 2;
        boolean enabled;
        // Both branches do the same work; the counter parity only chooses which copy runs.
        if (i1 == 0) {
            decrypt(new char[]{}).intern();
            enabled = Intrinsics.areEqual(permissionViewModel.antiVirusEnabled, Boolean.TRUE);
        } else {
            decrypt(new char[]{}).intern();
            enabled = Intrinsics.areEqual(permissionViewModel.antiVirusEnabled, Boolean.TRUE);
        }
        if (enabled) {
            PermissionState permissionState = permissionViewModel.permissionState;
            if (permissionState != null) {
                MediatorLiveData<List<PermissionItem>> mutableLiveData =
                        permissionViewModel.permissionItems;
                switch (permissionState.status) {
                    // A granted permission needs no action, so the item carries no callbacks.
                    case GRANTED:
                        singletonList = Collections.singletonList(
                                new PermissionItem(PermissionType.FILE_ACCESS, PermissionAction.COMPLETED,
                                        null, null, null));
                        Intrinsics.checkNotNullExpressionValue(singletonList,
                                "java.util.Collections.singletonList(element)");
                        int i3 = controlCounter + 25;
                        controlIndex = i3 % 128;
                        int i4 = i3 % 2;
                        break;
                    // A denied permission offers only the settings callback.
                    case DENIED:
                        singletonList = Collections.singletonList(
                                new PermissionItem(PermissionType.FILE_ACCESS, PermissionAction.OPEN_SETTINGS,
                                        new SettingsPressedHandler(permissionViewModel), null, null));
                        Intrinsics.checkNotNullExpressionValue(singletonList,
                                "java.util.Collections.singletonList(element)");
                        break;
                    // Any other status offers both allow and deny callbacks. With
                    // openFileAccessSettings true the action is OPEN_FILE_ACCESS_SETTINGS,
                    // otherwise it is ALLOW_PERMISSION.
                    default:
                        int i5 = controlCounter + 103;
                        controlIndex = i5 % 128;
                        int i6 = i5 % 2;
                        PermissionType permissionType = PermissionType.FILE_ACCESS;
                        PermissionAction permissionAction = permissionViewModel.openFileAccessSettings ?
                                PermissionAction.OPEN_FILE_ACCESS_SETTINGS : PermissionAction.ALLOW_PERMISSION;
                        PermissionViewModel permissionViewModel2 = permissionViewModel;
                        singletonList = Collections.singletonList(
                                new PermissionItem(permissionType, permissionAction, new AllowPressedHandler(permissionViewModel2), null, new PermissionDeniedHandler(permissionViewModel2)));
                        Intrinsics.checkNotNullExpressionValue(singletonList,
                                "java.util.Collections.singletonList(element)");
                        break;
                }
                // setValue replaces the whole list; like any LiveData setValue, it has to be
                // called on the main thread.
                mutableLiveData.setValue(singletonList);
                int i7 = controlCounter + 93;
                controlIndex = i7 % 128;
                int i8 = i7 % 2;
            }
        } else if (permissionViewModel.antiVirusEnabled != null) {
            int i9 = controlIndex + 53;
            controlCounter = i9 % 128;
            if (i9 % 2 == 0) {
                permissionViewModel.permissionItems.setValue((List) EmptyList.INSTANCE);
            } else {
                permissionViewModel.permissionItems.setValue((List) EmptyList.INSTANCE);
            }
        }
        MediatorLiveData<List<PermissionItem>> mutableLiveData2 = permissionViewModel.permissionItems;
        decrypt(new char[]{}).intern();
        int i10 = controlIndex + 91;
        controlCounter = i10 % 128;
    }

    // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
    private static String decrypt(char[] cArr) {
        // With the empty arrays that updateState passes, this returns at once and the keys are not
        // used.
        if (cArr.length == 0) {
            return "";
        }
        int i0 = controlCounter + 37;
        controlIndex = i0 % 128;
        int i1 = i0 % 2;
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        int i = 0;
        // Pairs are read at i and i + 1, so the input length must be even.
        while (i < cArr.length) {
            int i2 = controlCounter + 57;
            controlIndex = i2 % 128;
            int i3 = i2 % 2;
            cArr3[0] = cArr[i];
            int i4 = i + 1;
            cArr3[1] = cArr[i4];
            CharCipher.decryptPair(cArr3, key0, key1, key2, key3);
            cArr2[i] = cArr3[0];
            cArr2[i4] = cArr3[1];
            i += 2;
            int i5 = controlIndex + 91;
            controlCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        // The first decoded char gives the length. If it is 4 and the input has 6 chars, chars 1
        // to 4 form the string; a length above cArr.length - 1 makes the String constructor throw.
        char c = cArr2[0];
        return new String(cArr2, 1, c);
    }

    /**
     * Target of AllowPressedHandler; it only advances the counters.
     */
    public static final void onAllowPressed() {
        int i = controlIndex + 9;
        controlCounter = i % 128;
    }

    /**
     * Key parts that decrypt hands to CharCipher.decryptPair; this is called from the static
     * initializer.
     */
    static void write() {
        key0 = '\uc8bd';
        key1 = '\u1c66';
        key2 = '\u8649';
        key3 = '\ua00d';
    }

    /**
     * Target of SettingsPressedHandler; it only advances the counters.
     */
    public static final void onSettingsPressed() {
        int i = controlIndex + 73;
        controlCounter = i % 128;
        int i2 = i % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
