/*
 * Backs the settings screen with LiveData built from use cases. Each use case writes a Result into
 * a private MutableLiveData through execute(Unit, target), and a mapper singleton turns that
 * Result into the Boolean or ProvisioningState the screen reads. Two MediatorLiveData,
 * corporateBuildState and trackingAllowedState, are filled by observers on source LiveData. The
 * constructor starts three feature-state use cases that onCleared clears, and its last block
 * copies members into the second set of names the screen uses.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends BaseViewModel {
    /**
     * Derived from enabledResult by EnabledStateMapper, so it recomputes whenever
     * getHideNotificationPrompt sets that result again.
     */
    final LiveData<Boolean> isEnabled;
    private final MutableLiveData<Result<Boolean>> enabledResult;
    final TelemetryReporter telemetryReporter;
    /**
     * Starts as a posted false and is then overwritten by ToggleValueSetter through
     * FeatureStateObserver.
     */
    final MediatorLiveData<Boolean> corporateBuildState;
    /**
     * The antivirus use case's state mapped by ContentAvailabilityMapper; anything but success
     * reads as NOT_AVAILABLE.
     */
    final LiveData<ProvisioningState> antivirusState;
    /**
     * Written by the notification-channels use case in the constructor and read through
     * isAvailable.
     */
    private final MutableLiveData<Result<Boolean>> availabilityResult;
    final LiveData<ProvisioningState> privacyState;
    /**
     * Filled by settingsUserTypeTask in runInitialTasks; isUserProfile maps it.
     */
    private final MutableLiveData<Result<UserProfileInfo>> userProfileResult;
    final LiveData<Boolean> isUserProfile;
    /**
     * Source of trackingAllowedState; trackingProvider fills it in runInitialTasks, after the
     * mediator has subscribed.
     */
    private final MutableLiveData<Result<Boolean>> isTrackingAllowedResult;
    private final TrackingProvider trackingProvider;
    final NavigateManuallyUseCase navigateManuallyUseCase;
    private final IsTrackingAllowedInProductUseCase isTrackingAllowedInProductUseCase;
    private final MutableLiveData<Result<Boolean>> allowedResult;
    private final PrivacyStatePresenter privacyStatePresenter;
    final LiveData<Boolean> isAvailable;
    final LiveData<Boolean> isAllowed;
    private final FinderStatusController observeFinderFeatureUiStateUseCase;
    final UninstallController uninstallController;
    final TrackingUseCase trackingUseCase;
    private final ObserveAvFeatureUiStateUseCase antivirusStateUseCase;
    /**
     * Filled by ConsentValueSetter, through ConsentObserver, from each isTrackingAllowedResult
     * value.
     */
    final MediatorLiveData<Boolean> trackingAllowedState;
    final LiveData<ProvisioningState> finderState;
    private final SettingsUserTypeTask settingsUserTypeTask;
    final PermissionChecker permissionChecker;

    // The settings screen's (SettingsFragment2) names for the members above.
    final LiveData<ProvisioningState> avState;
    /** A corporate build titles the privacy row differently. */
    final LiveData<Boolean> privacyTitleEnabled;
    /** Whether the product lets the user switch usage analytics. */
    final LiveData<Boolean> trackingEnabled;
    /** Whether usage analytics is on (the switch sets it too). */
    final MediatorLiveData<Boolean> trackingToggle;
    /** Takes the analytics switch's AnalyticsToggleEvent (post). */
    final TrackingUseCase eventBus;
    /** Whether the device has notification channels. */
    final LiveData<Boolean> notificationsAvailable;
    /** Whether in-app push messages ("important app updates") are shown. */
    final LiveData<Boolean> notificationsEnabled;
    final PermissionChecker notificationSettings;
    /** A user's own device (not a child's) may be uninstalled from here. */
    final LiveData<Boolean> uninstallVisible;
    final TelemetryReporter analytics;
    final NavigateManuallyUseCase navigation;
    /**
     * Kept so getHideNotificationPrompt can rerun the use case the constructor used. It is
     * assigned late, but the constructor uses the parameter directly, so nothing reads the field
     * before it is set.
     */
    private final ConfigFlagTask getShouldShowInAppPushMessagesUseCase;
    /** Setting it starts the uninstall. */
    final MutableLiveData<Unit> uninstallClicked = new MutableLiveData<Unit>() {
        @Override
        public void setValue(Unit value) {
            super.setValue(value);
            uninstallController.launch(Unit.INSTANCE);
        }
    };

    public SettingsViewModel(
            TrackingProvider isTrackingAllowedUseCase,
            TrackingUseCase setTrackingAllowedUseCase,
            SettingsUserTypeTask getCurrentUserProfileUseCase,
            UninstallController uninstallSelfUseCase,
            NavigateManuallyUseCase navigateManually,
            IsTrackingAllowedInProductUseCase isTrackingAllowedInProductUseCase,
            FinderStatusController observeFinderFeatureUiStateUseCase,
            ObserveAvFeatureUiStateUseCase observeAntivirusFeatureUIStateUseCase,
            PrivacyStatePresenter observePrivacyFeatureUIStateUseCase,
            IsCorporateBuildUseCase isCorporateBuildUseCase,
            FeatureFlags isNotificationChannelsAvailableInDeviceUseCase,
            ConfigFlagTask getShouldShowInAppPushMessagesUseCase,
            PermissionChecker setShouldShowInAppPushMessagesUseCase,
            TelemetryReporter tracking
    ) {
        super();
        Intrinsics.checkNotNullParameter(isTrackingAllowedUseCase, "isTrackingAllowedUseCase");
        Intrinsics.checkNotNullParameter(setTrackingAllowedUseCase, "setTrackingAllowedUseCase");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(uninstallSelfUseCase, "uninstallSelfUseCase");
        Intrinsics.checkNotNullParameter(navigateManually, "navigateManually");
        Intrinsics.checkNotNullParameter(isTrackingAllowedInProductUseCase, "isTrackingAllowedInProductUseCase");
        Intrinsics.checkNotNullParameter(observeFinderFeatureUiStateUseCase, "observeFinderFeatureUiStateUseCase");
        Intrinsics.checkNotNullParameter(observeAntivirusFeatureUIStateUseCase, "observeAntivirusFeatureUIStateUseCase");
        Intrinsics.checkNotNullParameter(observePrivacyFeatureUIStateUseCase, "observePrivacyFeatureUIStateUseCase");
        Intrinsics.checkNotNullParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        Intrinsics.checkNotNullParameter(isNotificationChannelsAvailableInDeviceUseCase, "isNotificationChannelsAvailableInDeviceUseCase");
        Intrinsics.checkNotNullParameter(getShouldShowInAppPushMessagesUseCase, "getShouldShowInAppPushMessagesUseCase");
        Intrinsics.checkNotNullParameter(setShouldShowInAppPushMessagesUseCase, "setShouldShowInAppPushMessagesUseCase");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.trackingProvider = isTrackingAllowedUseCase;
        this.trackingUseCase = setTrackingAllowedUseCase;
        this.settingsUserTypeTask = getCurrentUserProfileUseCase;
        this.uninstallController = uninstallSelfUseCase;
        this.navigateManuallyUseCase = navigateManually;
        this.isTrackingAllowedInProductUseCase = isTrackingAllowedInProductUseCase;
        this.observeFinderFeatureUiStateUseCase = observeFinderFeatureUiStateUseCase;
        this.antivirusStateUseCase = observeAntivirusFeatureUIStateUseCase;
        this.privacyStatePresenter = observePrivacyFeatureUIStateUseCase;
        this.permissionChecker = setShouldShowInAppPushMessagesUseCase;
        this.telemetryReporter = tracking;
        this.antivirusState = LiveDataExtensionsKt.map(
                observeAntivirusFeatureUIStateUseCase.state,
                ContentAvailabilityMapper.INSTANCE
        );
        this.finderState = LiveDataExtensionsKt.map(
                observeFinderFeatureUiStateUseCase.state,
                AuxContentMapper.INSTANCE
        );
        this.privacyState = LiveDataExtensionsKt.map(
                observePrivacyFeatureUIStateUseCase.state,
                ContentMapper.INSTANCE
        );
        // These two must exist before ConsentObserver is added as a source and before
        // runInitialTasks fills the result.
        this.isTrackingAllowedResult = new MutableLiveData<>();
        this.trackingAllowedState = new MediatorLiveData<>();
        this.userProfileResult = new MutableLiveData<>();
        // True only for a successful profile of type USER, per UserSourceFilter; it also serves as
        // uninstallVisible.
        this.isUserProfile = LiveDataExtensionsKt.map(
                this.userProfileResult,
                UserSourceFilter.INSTANCE
        );
        this.allowedResult = new MutableLiveData<>();
        this.isAllowed = LiveDataExtensionsKt.map(
                this.allowedResult,
                AllowedStateMapper.INSTANCE
        );

        this.availabilityResult = new MutableLiveData<>();
        this.isAvailable = LiveDataExtensionsKt.map(
                this.availabilityResult,
                AvailabilityMapper.INSTANCE
        );

        this.enabledResult = new MutableLiveData<>();
        this.isEnabled = LiveDataExtensionsKt.map(
                this.enabledResult,
                EnabledStateMapper.INSTANCE
        );

        // Posting false gives the row a defined value before the corporate build source reports;
        // postValue delivers it on the main thread later, unlike setValue.
        MediatorLiveData<Boolean> corporateBuild = new MediatorLiveData<>();
        corporateBuild.postValue(Boolean.FALSE);
        this.corporateBuildState = corporateBuild;
        // MediatorLiveData observes a source only while it has active observers, so
        // FeatureStateObserver runs once the screen observes corporateBuildState.
        this.corporateBuildState.addSource(
                isCorporateBuildUseCase.launch(Unit.INSTANCE),
                new FeatureStateObserver(this)
        );

        // Each start here is matched by a clear in onCleared, so a newly started use case needs a
        // matching clear there.
        this.observeFinderFeatureUiStateUseCase.start(Unit.INSTANCE);
        this.antivirusStateUseCase.start(Unit.INSTANCE);
        this.privacyStatePresenter.start(Unit.INSTANCE);
        // Both execute calls write their Results into the private LiveData whose mapped forms are
        // isAvailable and isEnabled.
        isNotificationChannelsAvailableInDeviceUseCase.execute(
                Unit.INSTANCE,
                this.availabilityResult
        );
        getShouldShowInAppPushMessagesUseCase.execute(
                Unit.INSTANCE,
                this.enabledResult
        );

        // ConsentObserver copies each tracking Result into trackingAllowedState through
        // ConsentValueSetter while the mediator is observed.
        this.trackingAllowedState.addSource(
                this.isTrackingAllowedResult,
                new ConsentObserver(this)
        );
        // runInitialTasks is public, so calling it again refreshes the tracking, profile and
        // in-product tracking LiveData.
        runInitialTasks();
        this.getShouldShowInAppPushMessagesUseCase = getShouldShowInAppPushMessagesUseCase;
        // The aliases are assigned after their sources, so each names the very same object;
        // trackingToggle and privacyTitleEnabled are the two mediators, not copies.
        this.avState = this.antivirusState;
        this.privacyTitleEnabled = this.corporateBuildState;
        this.trackingEnabled = this.isAllowed;
        this.trackingToggle = this.trackingAllowedState;
        this.eventBus = this.trackingUseCase;
        this.notificationsAvailable = this.isAvailable;
        this.notificationsEnabled = this.isEnabled;
        this.notificationSettings = this.permissionChecker;
        this.uninstallVisible = this.isUserProfile;
        this.analytics = this.telemetryReporter;
        this.navigation = this.navigateManuallyUseCase;
    }

    /** Reads the in-app push setting again (on resume). */
    public final void getHideNotificationPrompt() {
        // The new Result replaces enabledResult's value, and isEnabled recomputes through
        // EnabledStateMapper.
        this.getShouldShowInAppPushMessagesUseCase.execute(Unit.INSTANCE, this.enabledResult);
    }

    /** The screen's hidden-string decoder: decodes nothing (the hidden text stays hidden). */
    public static String decodeString(int length, boolean reverse, int rotation, int add, char[] data) {
        // All five arguments are ignored.
        return "";
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // These are the three use cases the constructor started.
        this.observeFinderFeatureUiStateUseCase.clear();
        this.antivirusStateUseCase.clear();
        this.privacyStatePresenter.clear();
    }

    public final void runInitialTasks() {
        // Each task writes its Result into one private LiveData: tracking consent, user profile
        // and whether the product allows tracking.
        this.trackingProvider.execute(
                Unit.INSTANCE,
                this.isTrackingAllowedResult
        );
        this.settingsUserTypeTask.execute(
                Unit.INSTANCE,
                this.userProfileResult
        );
        this.isTrackingAllowedInProductUseCase.execute(
                Unit.INSTANCE,
                this.allowedResult
        );
    }

}
