/*
 * Backs the anti-virus settings screen. The constructor turns use-case results into LiveData for
 * the toggle state, whether the toggle can be used, and the chosen connection type, then starts
 * the observing use cases. A MediatorLiveData merges three sources. The corporate-build check and
 * the user profile both write its value, while the feature-state source only records the latest
 * ProvisioningState in a field. The corporate flag written by the build source is read by the
 * profile source and by navigateToSubscription. Setters forward to the switch and data-usage use
 * cases, and onCleared releases three of the observers.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class AntiVirusViewModel
extends BaseViewModel {
    private final ProfileSelectionViewModel observeCurrentUserProfileUseCase;
    /**
     * Stays false until the corporate-build result arrives. The profile observer and
     * navigateToSubscription both read it.
     */
    private boolean corporate;
    final LiveData<ConnectionType> dataUsage;
    /**
     * Filled by getAvDataUsageUseCase. dataUsage is derived from this same instance, so each later
     * execute into it refreshes the exposed ConnectionType.
     */
    MutableLiveData<Result<ConnectionType>> dataUsageResult;
    final ScanStartTask setAvDataUsageUseCase;
    private final ObserveAntiVirusEnabledUseCase observeAntiVirusEnabledUseCase;
    /**
     * Holds true only when the subscription offer applies. The build source writes the negated
     * build flag, and the profile source writes whether the account is a USER on a non-corporate
     * build. MediatorLiveData observes its sources only while it has an active observer, so
     * scanState also updates only then.
     */
    final MediatorLiveData<Boolean> corporateMode;
    /**
     * Starts as NOT_AVAILABLE and changes only when the feature-state source emits.
     */
    ProvisioningState scanState;
    final AntiVirusCheck getAvDataUsageUseCase;
    final LiveData<Boolean> avActive;
    private final AntiVirusToggleAction observeAvActiveUseCase;
    final NavigateManuallyUseCase navigateManually;
    final AntiVirusSwitchTask setAvActiveUseCase;
    /** The switch can be used while the licence enables the anti-virus. */
    final LiveData<Boolean> avEnabled;

    public AntiVirusViewModel(ScanStartTask setAVDataUsageUseCase, ObserveAntiVirusEnabledUseCase observeAntiVirusEnabledUseCase, AntiVirusCheck getAVDataUsageUseCase, AntiVirusToggleAction observeAVActiveUseCase, AntiVirusSwitchTask setAVActiveUseCase, ProfileSelectionViewModel observeCurrentUserProfileUseCase, NavigateManuallyUseCase navigateManually, ObserveAvFeatureUiStateUseCase observeAntivirusFeatureUIStateUseCase, IsCorporateBuildUseCase isCorporateBuildUseCase) {
        super();
        Intrinsics.checkNotNullParameter(setAVDataUsageUseCase, "setAVDataUsageUseCase");
        Intrinsics.checkNotNullParameter(observeAntiVirusEnabledUseCase, "observeAntiVirusEnabledUseCase");
        Intrinsics.checkNotNullParameter(getAVDataUsageUseCase, "getAVDataUsageUseCase");
        Intrinsics.checkNotNullParameter(observeAVActiveUseCase, "observeAVActiveUseCase");
        Intrinsics.checkNotNullParameter(setAVActiveUseCase, "setAVActiveUseCase");
        Intrinsics.checkNotNullParameter(observeCurrentUserProfileUseCase, "observeCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(navigateManually, "navigateManually");
        Intrinsics.checkNotNullParameter(observeAntivirusFeatureUIStateUseCase, "observeAntivirusFeatureUIStateUseCase");
        Intrinsics.checkNotNullParameter(isCorporateBuildUseCase, "isCorporateBuildUseCase");
        this.setAvDataUsageUseCase = setAVDataUsageUseCase;
        this.observeAntiVirusEnabledUseCase = observeAntiVirusEnabledUseCase;
        this.getAvDataUsageUseCase = getAVDataUsageUseCase;
        this.observeAvActiveUseCase = observeAVActiveUseCase;
        this.setAvActiveUseCase = setAVActiveUseCase;
        this.observeCurrentUserProfileUseCase = observeCurrentUserProfileUseCase;
        this.navigateManually = navigateManually;
        MutableLiveData<Result<ConnectionType>> resultLiveData = new MutableLiveData<>();
        this.dataUsageResult = resultLiveData;
        // Any non-success result maps to UNMETERED, so a failed read still gives the screen a
        // connection type.
        this.dataUsage = LiveDataExtensionsKt.map((LiveData) resultLiveData, (Function1) AvStateDataUsageMapper.INSTANCE);
        // Any non-success result maps to false, so the toggle is unusable until the enabled state
        // succeeds.
        this.avEnabled = LiveDataExtensionsKt.map((LiveData) this.observeAntiVirusEnabledUseCase.state, (Function1) AvStateActiveMapper.INSTANCE);
        this.corporateMode = new MediatorLiveData<>();
        this.scanState = ProvisioningState.NOT_AVAILABLE;
        // AvActiveChecker also logs an error result before mapping it to false.
        this.avActive = LiveDataExtensionsKt.map((LiveData) this.observeAvActiveUseCase.result, (Function1) AvActiveChecker.INSTANCE);
        // A corporate build never offers the subscription screen.
        this.corporateMode.addSource(isCorporateBuildUseCase.launch(Unit.INSTANCE), (Observer<Result<Boolean>>) result ->
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1<Boolean, Unit>) corporateBuild -> {
                    // The flag is stored before the value is set, because a later profile emission
                    // reads it.
                    setCorporate(this, corporateBuild);
                    this.corporateMode.setValue(!corporateBuild);
                    return Unit.INSTANCE;
                }, ScanTitleProvider.INSTANCE, CorporateNoOpAction.INSTANCE));
        this.getAvDataUsageUseCase.execute(Unit.INSTANCE, this.dataUsageResult);
        this.observeAntiVirusEnabledUseCase.execute(Unit.INSTANCE);
        this.observeAvActiveUseCase.process(Unit.INSTANCE);
        this.corporateMode.addSource((LiveData) ProfileSelectionViewModel.getProfileLiveData(this.observeCurrentUserProfileUseCase), (Observer<Result<UserProfileInfo>>) result ->
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1<UserProfileInfo, Unit>) profileInfo -> {
                    Intrinsics.checkNotNullParameter(profileInfo, "profileInfo");
                    // Example: on a corporate build, corporate is true, so a USER profile still
                    // yields false. On a non-corporate build, a USER profile yields true and any
                    // other account type yields false. If the profile arrives before the build
                    // check, corporate is still false, and the build source overwrites the value
                    // later.
                    this.corporateMode.setValue(profileInfo.accountType == UserType.USER
 && !isCorporate(this));
                    return Unit.INSTANCE;
                }, SilentErrorHandler.INSTANCE, ProfileNoOpAction.INSTANCE));
        this.corporateMode.addSource((LiveData) observeAntivirusFeatureUIStateUseCase.state, (Observer<Result<ProvisioningState>>) result ->
                R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1<ProvisioningState, Unit>) featureState -> {
                    Intrinsics.checkNotNullParameter(featureState, "featureState");
                    // Only the field changes; this source leaves corporateMode's value as it was.
                    this.scanState = featureState;
                    return Unit.INSTANCE;
                }, CrashReporter.INSTANCE, NoOpAction.INSTANCE));
        this.observeCurrentUserProfileUseCase.execute(Unit.INSTANCE);
        observeAntivirusFeatureUIStateUseCase.execute(Unit.INSTANCE);
    }


    /**
     * Chooses the corporate subscription view when the flag is set. Before the build check has
     * answered, the flag is false and the plain view is used.
     */
    public final void navigateToSubscription() {
        if (this.corporate) {
            navigateManually.navigate(new SubscriptionEvent(SubscriptionView.SUBSCRIPTION_VIEW_CORPORATE, null));
        } else {
            navigateManually.navigate(new SubscriptionEvent(SubscriptionView.SUBSCRIPTION_VIEW, null));
        }
    }

    /**
     * Releases the active-state, enabled-state and profile use cases before the base cleanup runs.
     */
    @Override
    public final void onCleared() {
        observeAvActiveUseCase.onCleared();
        observeAntiVirusEnabledUseCase.unsubscribe();
        observeCurrentUserProfileUseCase.onCleared();
        super.onCleared();
    }

    // Members the settings screen (AntivirusSettingsFragment) reads.

    public final LiveData<Boolean> getToggleState() {
        return this.avActive;
    }

    public final LiveData<Boolean> getToggleEnabled() {
        return this.avEnabled;
    }

    public final LiveData<ConnectionType> getConnectionType() {
        return this.dataUsage;
    }

    /**
     * Plain field read, not LiveData: callers get the value current at the time of the call, which
     * is NOT_AVAILABLE until the feature source has emitted.
     */
    public final ProvisioningState getProvisioningState() {
        return this.scanState;
    }

    /**
     * Switches the anti-virus on or off.
     */
    public final void setActive(boolean active) {
        // The toggle's shown state is not written here. avActive changes only when
        // observeAvActiveUseCase emits.
        this.setAvActiveUseCase.launch(active);
    }

    /**
     * Turns an available but inactive anti-virus on.
     */
    public final void activate() {
        setActive(true);
    }

    /**
     * The read runs after the write, so the refreshed dataUsage follows the new setting.
     */
    public final void updateConnectionType(ConnectionType connectionType) {
        this.setAvDataUsageUseCase.invoke(connectionType);
        this.getAvDataUsageUseCase.execute(Unit.INSTANCE, this.dataUsageResult);
    }

    /**
     * Static accessors the constructor's lambdas use to read and write the corporate flag.
     */
    public static final boolean isCorporate(AntiVirusViewModel viewModel) {
        return viewModel.corporate;
    }

    public static final void setCorporate(AntiVirusViewModel viewModel, boolean value) {
        viewModel.corporate = value;
    }
}
