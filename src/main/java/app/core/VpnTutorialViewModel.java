/*
 * Holds the state behind a VPN tutorial screen, built from injected use cases. The constructor
 * wires three inputs: connection-status results feed the shouldBeVisible mediator through
 * ConnectionObserver, privacy-error results feed it through VpnTutorialErrorObserver, and a
 * user-profile result is mapped to a UserType. A one-off privacy-required result sets
 * privacyEnabled, or false if it fails. Helper classes outside this class reach its private use
 * cases through the static accessors and write the package-visible LiveData fields directly.
 */
package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VpnTutorialViewModel extends BaseViewModel {
    private final StartupStateResolver advanceToNextLaunchTargetUseCase;
    /**
     * Latest connection state, written by ConnectionStateHandler on every status result before it
     * decides whether to hide the screen.
     */
    final MediatorLiveData<ConnectionState> connectionState;
    private final Observer<Result<ConnectionState>> connectionObserver = new ConnectionObserver<>(this);
    private final Observer<Result<VpnError>> errorObserver = new VpnTutorialErrorObserver<>(this);
    final SettingsCheckUseCase isPrivacyTurnedOnUseCase;
    /**
     * Privacy switch state: set from the privacy-required check, forced to false if that check
     * fails, and set to true by PrivacyEnabledHandler.
     */
    final MutableLiveData<Boolean> privacyEnabled = new MutableLiveData<>();
    private final PrivacyStateChangeRecorder setPrivacyTurnOnUseCase;
    final SetVpnTutorialShownUseCase setVPNTutorialBeenShownUseCase;
    /**
     * Screen visibility: set to true at the end of the constructor and set to false once a
     * connected or no-network state arrives. Its two sources are forwarded only while this
     * mediator has an active observer.
     */
    final MediatorLiveData<Boolean> shouldBeVisible = new MediatorLiveData<>();
    private final TelemetryReporter tracking;
    private final LiveData<UserType> userType;
    /**
     * Filled by the current-profile use case and mapped into userType.
     */
    private final MutableLiveData<Result<UserProfileInfo>> userProfileResult = new MutableLiveData<>();

    /**
     * These static accessors let the separate handler classes read the private use cases and
     * LiveData.
     */
    public static final PrivacyStateChangeRecorder getPrivacyStateRecorder(VpnTutorialViewModel viewModel) {
        return viewModel.setPrivacyTurnOnUseCase;
    }

    public static final StartupStateResolver getAdvanceUseCase(VpnTutorialViewModel viewModel) {
        return viewModel.advanceToNextLaunchTargetUseCase;
    }

    public static final TelemetryReporter getTelemetry(VpnTutorialViewModel viewModel) {
        return viewModel.tracking;
    }

    /**
     * Returns a raw LiveData, so callers cast its value to UserType themselves.
     */
    public static final LiveData getUserType(VpnTutorialViewModel viewModel) {
        return viewModel.userType;
    }

    public VpnTutorialViewModel(IsPrivacyRequiredForUserProfileUseCase isPrivacyRequiredForUserProfileUseCase, ConnectionPresenter observePrivacyStatusUseCase, PrivacyStateChangeRecorder setPrivacyTurnOnUseCase, SetVpnTutorialShownUseCase setVPNTutorialBeenShownUseCase, StartupStateResolver advanceToNextLaunchTargetUseCase, SettingsCheckUseCase isPrivacyTurnedOnUseCase, TelemetryReporter tracking, PrivacyController2 observePrivacyErrorUseCase, SettingsUserTypeTask getCurrentUserProfileUseCase) {
        checkNotNullParameter(isPrivacyRequiredForUserProfileUseCase, "isPrivacyRequiredForUserProfileUseCase");
        checkNotNullParameter(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
        checkNotNullParameter(setPrivacyTurnOnUseCase, "setPrivacyTurnOnUseCase");
        checkNotNullParameter(setVPNTutorialBeenShownUseCase, "setVPNTutorialBeenShownUseCase");
        checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        checkNotNullParameter(isPrivacyTurnedOnUseCase, "isPrivacyTurnedOnUseCase");
        checkNotNullParameter(tracking, "tracking");
        checkNotNullParameter(observePrivacyErrorUseCase, "observePrivacyErrorUseCase");
        checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.setPrivacyTurnOnUseCase = setPrivacyTurnOnUseCase;
        this.setVPNTutorialBeenShownUseCase = setVPNTutorialBeenShownUseCase;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.isPrivacyTurnedOnUseCase = isPrivacyTurnedOnUseCase;
        this.tracking = tracking;
        // Created before any source is added, so it is never null when ConnectionStateHandler
        // writes to it.
        this.connectionState = new MediatorLiveData<>();
        this.shouldBeVisible.addSource(observePrivacyStatusUseCase.liveData, this.connectionObserver);
        observePrivacyStatusUseCase.refresh(Unit.INSTANCE);

        // Success branch for the privacy-required result: copies the Boolean into privacyEnabled.
        final class SetVpnPrivacyEnabled extends Lambda implements Function1 {
            private final VpnTutorialViewModel viewModel;

            SetVpnPrivacyEnabled(VpnTutorialViewModel viewModel) {
                super(1);
                this.viewModel = viewModel;
            }

            @Override
            public final Object invoke(Object obj) {
                boolean p1 = ((Boolean) obj).booleanValue();
                this.viewModel.privacyEnabled.setValue(Boolean.valueOf(p1));
                return Unit.INSTANCE;
            }
        }

        // Failure branch: any exception leaves privacyEnabled false rather than unset.
        final class ClearPrivacyEnabled extends Lambda implements Function1 {
            private final VpnTutorialViewModel viewModel;

            ClearPrivacyEnabled(VpnTutorialViewModel viewModel) {
                super(1);
                this.viewModel = viewModel;
            }

            @Override
            public final Object invoke(Object obj) {
                checkNotNullParameter((Exception) obj, "it");
                this.viewModel.privacyEnabled.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
        }
        // The privacy-required result goes to the shared helper with the success, failure and
        // empty callbacks defined above.
        app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(isPrivacyRequiredForUserProfileUseCase.invoke(Unit.INSTANCE), new SetVpnPrivacyEnabled(this), new ClearPrivacyEnabled(this), EmptyAction.INSTANCE);
        this.shouldBeVisible.addSource(observePrivacyErrorUseCase.liveData, this.errorObserver);
        observePrivacyErrorUseCase.refresh(Unit.INSTANCE);
        // The profile use case writes its result into userProfileResult, and userType maps that
        // result to a UserType through UserTypeResolver.
        getCurrentUserProfileUseCase.execute(Unit.INSTANCE, this.userProfileResult);
        this.userType = LiveDataExtensionsKt.map(this.userProfileResult, UserTypeResolver.INSTANCE);
        // Set last; until then ConnectionStateHandler treats a null visibility as true.
        this.shouldBeVisible.setValue(Boolean.valueOf(true));
    }

    /**
     * Records through the use case that the tutorial has been shown; PrivacyEnabledHandler calls
     * it after turning privacy on.
     */
    public static final void setVpnTutorialShown(VpnTutorialViewModel viewModel) {
        viewModel.setVPNTutorialBeenShownUseCase.execute(Boolean.TRUE);
    }
}
