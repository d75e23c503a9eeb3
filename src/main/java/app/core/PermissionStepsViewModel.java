package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Builds the ordered list of permission steps for family rules (device admin, then accessibility)
 * and rebuilds it whenever one of the three observed states changes.
 */
public final class PermissionStepsViewModel extends PermissionViewModelBase {
    private final ActivityGuard updateAccessibilityPermissionEnabledUseCase;
    private final NavigateManuallyUseCase navigateManuallyUseCase;
    private final OpenDeviceAdminPermissionUseCase openDeviceAdminPermissionUseCase;
    final HuaweiIntroductionCheckUseCase resetHuaweiInstructionFlagsIfNeededUseCase;
    private static int[] encodedStrings;
    private static int stepIndex;
    private static int lastStepIndex = 1;

    static {
        // Must run first: decodeString clones encodedStrings, so the table has to exist before any
        // decode.
        PermissionStepsViewModel.initEncodedStrings();
        int i = lastStepIndex + 41;
        // Both counters stay within 0..127 because every update takes the sum modulo 128.
        stepIndex = i % 128;
        int i2 = i % 2;
    }
    private final MutableLiveData<Result<Boolean>> refreshTrigger;
    private final LiveData<Boolean> appControlRequired;
    private final LiveData<Boolean> accessibilityEnabled;
    private final LiveData<Boolean> deviceAdminEnabled;
    /** Set by the permissions screen once the accessibility row turned COMPLETED; finished is raised then. */
    boolean completed;
    final MutableLiveData<Unit> finished = new MutableLiveData<>();
    boolean pending;

    /**
     * Static entry used by the three source observers; each change of a watched state rebuilds the
     * whole list.
     */
    public static final void refresh(PermissionStepsViewModel permissionStepsViewModel) {
        int i = PermissionStepsViewModel.stepIndex + 117;
        PermissionStepsViewModel.lastStepIndex = i % 128;
        if (i % 2 != 0) {
            permissionStepsViewModel.buildPermissionItems();
        } else {
            permissionStepsViewModel.buildPermissionItems();
        }
    }

    public PermissionStepsViewModel(ActivityStateObserver observeAppControlIsAccessibilityEnabledUseCase, DeviceAdminViewModel observeAppControlIsDeviceAdminEnabledUseCase, SubUserChecker isAppControlRequiredUseCase, NavigateManuallyUseCase navigateManuallyUseCase, OpenDeviceAdminPermissionUseCase openDeviceAdminPermissionUseCase, ActivityGuard updateAccessibilityPermissionEnabledUseCase, HuaweiIntroductionCheckUseCase resetHuaweiInstructionFlagsIfNeededUseCase) {
        Preconditions2.checkNotNullParameter(observeAppControlIsAccessibilityEnabledUseCase, "observeAppControlIsAccessibilityEnabledUseCase");
        Preconditions2.checkNotNullParameter(observeAppControlIsDeviceAdminEnabledUseCase, "observeAppControlIsDeviceAdminEnabledUseCase");
        Preconditions2.checkNotNullParameter(isAppControlRequiredUseCase, "isAppControlRequiredUseCase");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(openDeviceAdminPermissionUseCase, "openDeviceAdminPermissionUseCase");
        Preconditions2.checkNotNullParameter(updateAccessibilityPermissionEnabledUseCase, "updateAccessibilityPermissionEnabledUseCase");
        Preconditions2.checkNotNullParameter(resetHuaweiInstructionFlagsIfNeededUseCase, "resetHuaweiInstructionFlagsIfNeededUseCase");
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.openDeviceAdminPermissionUseCase = openDeviceAdminPermissionUseCase;
        this.updateAccessibilityPermissionEnabledUseCase = updateAccessibilityPermissionEnabledUseCase;
        this.resetHuaweiInstructionFlagsIfNeededUseCase = resetHuaweiInstructionFlagsIfNeededUseCase;
        // The mapped LiveData are created before the use cases run, so refreshTrigger and the
        // source streams exist before the first result arrives.
        this.refreshTrigger = new MutableLiveData<>();
        // Maps through AccessibilityStateMapper, which does not negate; the other two sources are
        // negated.
        this.appControlRequired = LiveDataExtensionsKt.map((LiveData<Result<Boolean>>) this.refreshTrigger, AccessibilityStateMapper.INSTANCE);
        this.accessibilityEnabled = LiveDataExtensionsKt.map((LiveData<Result<Boolean>>) observeAppControlIsAccessibilityEnabledUseCase.state, AccessibilityStateMapperFlag.INSTANCE);
        this.deviceAdminEnabled = LiveDataExtensionsKt.map((LiveData<Result<Boolean>>) observeAppControlIsDeviceAdminEnabledUseCase.liveData, DeviceAdminStateMapper.INSTANCE);
        // Writes its results into refreshTrigger, which feeds appControlRequired.
        isAppControlRequiredUseCase.execute(Unit.INSTANCE, this.refreshTrigger);
        observeAppControlIsAccessibilityEnabledUseCase.execute(Unit.INSTANCE);
        observeAppControlIsDeviceAdminEnabledUseCase.execute(Unit.INSTANCE);
        final PermissionStepsViewModel permissionStepsViewModel = PermissionStepsViewModel.this;
        // All three sources share one handler, so it does not matter which state changes first;
        // every change rebuilds from the latest values of all three.
        permissionItems.addSource(this.appControlRequired, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                PermissionStepsViewModel.refresh(permissionStepsViewModel);
            }
        });
        final PermissionStepsViewModel permissionStepsViewModel2 = PermissionStepsViewModel.this;
        permissionItems.addSource(this.deviceAdminEnabled, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                PermissionStepsViewModel.refresh(permissionStepsViewModel2);
            }
        });
        final PermissionStepsViewModel permissionStepsViewModel3 = PermissionStepsViewModel.this;
        permissionItems.addSource(this.accessibilityEnabled, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                PermissionStepsViewModel.refresh(permissionStepsViewModel3);
            }
        });
    }

    /**
     * Reads the cached values of the three LiveData. If appControlRequired has no value yet
     * (null), neither branch runs and the previous list stays.
     */
    private final void buildPermissionItems() {
        int i = PermissionStepsViewModel.lastStepIndex + 119;
        PermissionStepsViewModel.stepIndex = i % 128;
        int i2 = i % 2;
        MutableLiveData<List<PermissionItem>> permissionItems = this.permissionItems;
        decodeString(30 - KeyEvent.keyCodeFromString(""), new int[]{-927602565, -1313316638, -1708689111, -527254391, 1376074728, 373658367, 1285943814, 46147517, 1166271635, -862940858, -91526565, 1984852128, 960309136, -839110595, 1618541768, -828055465 }).intern();
        // Only an exact true builds steps; false publishes an empty list.
        if (Preconditions2.areEqual(this.appControlRequired.getValue(), true)) {
            ArrayList arrayList = new ArrayList();
            // deviceAdminEnabled holds the negated result from DeviceAdminStateMapper, so false
            // here marks the step COMPLETED. A null value, meaning not yet emitted, falls to the
            // OPEN_DEVICE_ADMIN branch.
            if (Preconditions2.areEqual(this.deviceAdminEnabled.getValue(), false)) {
                arrayList.add(new PermissionItem(PermissionType.DEVICE_ADMIN_FOR_FAMILY_RULES, PermissionStep.COMPLETED, null, null, null));
            } else {
                // Callable bound to this view model; the UI passes the permission type and
                // activity, and both must be non-null.
                final class AllowDeviceAdminReference extends FunctionReference implements Function2 {
                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        PermissionType permissionType = (PermissionType) p1;
                        FragmentActivity activity = (FragmentActivity) p2;
                        Preconditions2.checkNotNullParameter(permissionType, "p1");
                        Preconditions2.checkNotNullParameter(activity, "p2");
                        // The permission type is only checked, then ignored; the activity is
                        // forwarded so the admin request can start from it.
                        PermissionStepsViewModel.onAllowDeviceAdminButtonPressed((PermissionStepsViewModel) receiver, activity);
                        return Unit.INSTANCE;
                    }

                    AllowDeviceAdminReference(PermissionStepsViewModel viewModel) {
                        super(2, viewModel);
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        return Reflection.getOrCreateKotlinClass(PermissionStepsViewModel.class);
                    }

                    @Override
                    public final String getName() {
                        return "onAllowDeviceAdminButtonPressed";
                    }

                    @Override
                    public final String getSignature() {
                        return "onAllowDeviceAdminButtonPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
                    }
                }
                Function2<PermissionType, FragmentActivity, Unit> allowDeviceAdmin = (Function2) new AllowDeviceAdminReference(this);
                // The device admin item is always added before the accessibility item, which fixes
                // the display order.
                arrayList.add(new PermissionItem(PermissionType.DEVICE_ADMIN_FOR_FAMILY_RULES, PermissionStep.OPEN_DEVICE_ADMIN, allowDeviceAdmin, null, null));
            }
            Boolean value = this.accessibilityEnabled.getValue();
            if (value != null) {
                int i3 = PermissionStepsViewModel.lastStepIndex + 77;
                PermissionStepsViewModel.stepIndex = i3 % 128;
                int i4 = i3 % 2;
            }
            // As with device admin, this value is negated by its mapper. False gives COMPLETED;
            // null or true gives the OPEN_ACCESSIBILITY action.
            if (Preconditions2.areEqual(value, Boolean.FALSE)) {
                arrayList.add(new PermissionItem(PermissionType.ACCESSIBILITY, PermissionStep.COMPLETED, null, null, null));
                int i5 = PermissionStepsViewModel.lastStepIndex + 19;
                PermissionStepsViewModel.stepIndex = i5 % 128;
                int i6 = i5 % 2;
            } else {
                // Ignores both arguments after the null checks and opens the instruction dialog
                // through navigation.
                final class AllowAccessibilityReference extends FunctionReference implements Function2 {
                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        PermissionType permissionType = (PermissionType) p1;
                        FragmentActivity activity = (FragmentActivity) p2;
                        Preconditions2.checkNotNullParameter(permissionType, "p1");
                        Preconditions2.checkNotNullParameter(activity, "p2");
                        PermissionStepsViewModel.showAccessibilityInstructions((PermissionStepsViewModel) receiver);
                        return Unit.INSTANCE;
                    }

                    AllowAccessibilityReference(PermissionStepsViewModel viewModel) {
                        super(2, viewModel);
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        return Reflection.getOrCreateKotlinClass(PermissionStepsViewModel.class);
                    }

                    @Override
                    public final String getName() {
                        return "onAllowAccessibilityButtonPressed";
                    }

                    @Override
                    public final String getSignature() {
                        return "onAllowAccessibilityButtonPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
                    }
                }
                Function2<PermissionType, FragmentActivity, Unit> allowAccessibility = (Function2) new AllowAccessibilityReference(this);
                arrayList.add(new PermissionItem(PermissionType.ACCESSIBILITY, PermissionStep.OPEN_ACCESSIBILITY, allowAccessibility, null, null));
            }
            // Publishes a new list each time, so observers always get a fresh instance with
            // exactly two items.
            permissionItems.setValue(arrayList);
            int i7 = PermissionStepsViewModel.stepIndex + 109;
            PermissionStepsViewModel.lastStepIndex = i7 % 128;
            int i8 = i7 % 2;
        } else {
            if (Preconditions2.areEqual(this.appControlRequired.getValue(), false)) {
                // An empty list is published only for an explicit false; null leaves the old
                // value.
                permissionItems.setValue((List) EmptyList.INSTANCE);
            }
        }
        MutableLiveData<List<PermissionItem>> permissionItems2 = this.permissionItems;
        decodeString(TextUtils.indexOf("", '0') + 31, new int[]{-927602565, -1313316638, -1708689111, -527254391, 1376074728, 373658367, 1285943814, 46147517, 1166271635, -862940858, -91526565, 1984852128, 960309136, -839110595, 1618541768, -828055465 }).intern();
    }

    /**
     * Asks for the accessibility state again, then rebuilds from the values held right now. A
     * changed accessibility value also rebuilds later through its source observer.
     */
    @Override 
    public final void refresh() {
        int i = PermissionStepsViewModel.stepIndex + 91;
        PermissionStepsViewModel.lastStepIndex = i % 128;
        if (i % 2 == 0) {
            updateAccessibilityPermissionEnabledUseCase.execute(Unit.INSTANCE);
            buildPermissionItems();
        } else {
            try {
                updateAccessibilityPermissionEnabledUseCase.execute(Unit.INSTANCE);
                buildPermissionItems();
            } catch (Exception e) {
                throw e;
            }
        }

    }

    /**
     * Needs no activity: it only posts a navigation request for the instruction dialog.
     */
    public static final void showAccessibilityInstructions(final PermissionStepsViewModel permissionStepsViewModel) {
        permissionStepsViewModel.navigateManuallyUseCase.execute(new NavigationParams(ScreenView.ACCESSIBILITY_PERMISSION_INSTRUCTIONS_DIALOG, null));
        int i = PermissionStepsViewModel.lastStepIndex + 87;
        PermissionStepsViewModel.stepIndex = i % 128;
    }

    /**
     * Needs the activity because the admin request is started from it.
     */
    public static final void onAllowDeviceAdminButtonPressed(PermissionStepsViewModel permissionStepsViewModel, FragmentActivity fragmentActivity) {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodeString(30 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new int[]{-927602565, -1313316638, -1708689111, -527254391, 1376074728, 373658367, 1285943814, 46147517, 1166271635, -862940858, -91526565, 1984852128, 960309136, -839110595, 1618541768, -828055465 }).intern();
        permissionStepsViewModel.openDeviceAdminPermissionUseCase.execute(new OpenDeviceAdminPermissionParameters(fragmentActivity));
        int i = PermissionStepsViewModel.stepIndex + 81;
        PermissionStepsViewModel.lastStepIndex = i % 128;
    }

    // Turns each pair of ints into four chars, decrypts them with a copy of the key table
    // and returns the first `length` chars.
    private static String decodeString(int length, int[] data) {
        // The local variable is shared by the counter update and the branch choice below.
        int i = lastStepIndex + 13;
        stepIndex = i % 128;
        char[] block;
        char[] decoded;
        int[] key;
        if (i % 2 == 0) {
            block = new char[4];
            decoded = new char[data.length << 1];
            key = encodedStrings.clone();
        } else {
            block = new char[4];
            decoded = new char[data.length << 1];
            key = encodedStrings.clone();
        }
        // Each pair of ints becomes four chars. Index 2 (ints 2 and 3) fills decoded[4..7], so 16
        // ints fill 32 chars, of which the first `length` are returned.
        for (int index = 0; index < data.length; index += 2) {
            int i2 = lastStepIndex + 57;
            stepIndex = i2 % 128;
            int i3 = i2 % 2;
            // The high 16 bits go in the first char and the low 16 bits in the second; the char
            // casts drop everything else.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.decrypt(block, key, false);
            int position = index << 1;
            decoded[position] = block[0];
            decoded[position + 1] = block[1];
            decoded[position + 2] = block[2];
            decoded[position + 3] = block[3];
        }
        return new String(decoded, 0, length);
    }

    /**
     * The key table that decodeString copies before every decode.
     */
    static void initEncodedStrings(){
        encodedStrings = new int[]{721546855, -1901142759, -756840798, 1960428862, 1090805654, 2044161620, -728810500, -866174291, 1335232800, -688686877, 1810343183, 1466667760, 1744570419, -1582254266, 410552010, 1490266244, -1400233344, 1904923812};

    }

    private int superHashCode() {
        return super.hashCode();
    }

}
