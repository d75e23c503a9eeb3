package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

/**
 * The finder settings screen's view model (FinderSettingsFragment; Koin factory
 * ScreenConfigThreeItemsTwo). It joins the finder's own state with the permissions each finder
 * action needs: locate (fine location), lock (device admin); the alarm needs none.
 */
public final class FinderViewModel extends ViewModel {
    /** The screen's location permission request (onResume and after each toggle). */
    final GetFinderLocatePermissionUseCase locateRequest;
    final FinderStatusUseCase observeFinderUseLocationEnabled;
    private final ObserveFinderActiveUseCase observeFinderActive;
    /** Device admin state; run again when the screen comes back. */
    final DeviceAdminViewModel refreshTrigger;
    final NavigateManuallyUseCase navigation;
    /** Switches the finder on or off (the main switch). */
    final LocaleInfoFunction activateFinder;
    private final ProfileSelectionViewModel getCurrentUserProfile;
    private final HasFinderEverBeenTurnedOnUseCase hasFinderEverBeenTurnedOn;
    private final FinderStatusController observeFinderProvisioning;
    final TelemetryReporter analytics;
    private final XiaomiInstructionsGuard xiaomiInstructions;

    final MediatorLiveData<Boolean> finderEnabled = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> switchEnabled = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> locateEnabled = new MediatorLiveData<>();
    final MutableLiveData<Boolean> alarmEnabled = new MutableLiveData<>(Boolean.TRUE);
    final MediatorLiveData<Boolean> lockEnabled = new MediatorLiveData<>();
    /** True while a finder action still misses a permission (the screen shows the allow button). */
    final MediatorLiveData<Boolean> permissionsGranted = new MediatorLiveData<>();
    /** The location permission as the request delivers it. */
    final MutableLiveData<Result<PermissionState>> locateToken = new MutableLiveData<>();
    /** Success(true) once the permission dialog was shown for the current switch-on. */
    final MutableLiveData<Result<Boolean>> result = new MutableLiveData<>();
    ProvisioningState provisioningState;

    public FinderViewModel(GetFinderLocatePermissionUseCase getFinderLocatePermissionUseCase,
                           FinderStatusUseCase observeFinderUseLocationEnabledUseCase,
                           ObserveFinderActiveUseCase observeFinderActiveUseCase,
                           DeviceAdminViewModel observeIsDeviceAdminEnabledUseCase,
                           NavigateManuallyUseCase navigateManuallyUseCase,
                           LocaleInfoFunction activateFinderUseCase,
                           ProfileSelectionViewModel getCurrentUserProfileUseCase,
                           HasFinderEverBeenTurnedOnUseCase hasFinderEverBeenTurnedOnUseCase,
                           FinderStatusController observeFinderProvisioningStateUseCase,
                           TelemetryReporter tracking,
                           XiaomiInstructionsGuard xiaomiInstructionsGuard) {
        this.locateRequest = getFinderLocatePermissionUseCase;
        this.observeFinderUseLocationEnabled = observeFinderUseLocationEnabledUseCase;
        this.observeFinderActive = observeFinderActiveUseCase;
        this.refreshTrigger = observeIsDeviceAdminEnabledUseCase;
        this.navigation = navigateManuallyUseCase;
        this.activateFinder = activateFinderUseCase;
        this.getCurrentUserProfile = getCurrentUserProfileUseCase;
        this.hasFinderEverBeenTurnedOn = hasFinderEverBeenTurnedOnUseCase;
        this.observeFinderProvisioning = observeFinderProvisioningStateUseCase;
        this.analytics = tracking;
        this.xiaomiInstructions = xiaomiInstructionsGuard;

        this.finderEnabled.addSource(observeFinderActiveUseCase.liveData, new Observer<Result<Boolean>>() {
            @Override
            public void onChanged(Result<Boolean> value) {
                if (value instanceof Result.SuccessResult) {
                    finderEnabled.setValue(((Result.SuccessResult<Boolean>) value).data);
                }
            }
        });
        this.switchEnabled.addSource(observeFinderProvisioningStateUseCase.liveData, new Observer<Result<ProvisioningState>>() {
            @Override
            public void onChanged(Result<ProvisioningState> value) {
                if (value instanceof Result.SuccessResult) {
                    provisioningState = ((Result.SuccessResult<ProvisioningState>) value).data;
                    switchEnabled.setValue(provisioningState != ProvisioningState.NOT_AVAILABLE);
                }
            }
        });
        this.locateEnabled.addSource(this.locateToken, new Observer<Result<PermissionState>>() {
            @Override
            public void onChanged(Result<PermissionState> value) {
                if (value instanceof Result.SuccessResult) {
                    PermissionState state = ((Result.SuccessResult<PermissionState>) value).data;
                    locateEnabled.setValue(state != null && state.status == PermissionStatus.GRANTED);
                }
            }
        });
        this.lockEnabled.addSource(observeIsDeviceAdminEnabledUseCase.liveData, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (value instanceof Result.SuccessResult) {
                    lockEnabled.setValue(Boolean.TRUE.equals(((Result.SuccessResult<?>) value).data));
                }
            }
        });
        Observer<Boolean> missing = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ignored) {
                permissionsGranted.setValue(Boolean.FALSE.equals(locateEnabled.getValue())
                        || Boolean.FALSE.equals(lockEnabled.getValue()));
            }
        };
        this.permissionsGranted.addSource(this.locateEnabled, missing);
        this.permissionsGranted.addSource(this.lockEnabled, missing);

        observeFinderActiveUseCase.execute(Unit.INSTANCE);
        observeFinderProvisioningStateUseCase.execute(Unit.INSTANCE);
        observeIsDeviceAdminEnabledUseCase.execute(Unit.INSTANCE);
        getFinderLocatePermissionUseCase.invoke(Unit.INSTANCE, this.locateToken);
    }

    /** Whether switching the finder on must first ask for the missing permissions. */
    public final boolean isAllowed() {
        return Boolean.TRUE.equals(this.permissionsGranted.getValue());
    }

    /** The screen's string helper on its blanked table: decodes nothing. */
    public static String fromChars(char[] chars) {
        return new String(chars);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.observeFinderActive.dispose();
        this.refreshTrigger.dispose();
    }
}
