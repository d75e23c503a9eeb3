/*
 * Holds the use cases and tracker that the unlocked-protection dialog drives, plus two
 * MediatorLiveData outputs that start without sources. The dialog's primary button adds the error
 * and status use case LiveData as their sources and then starts those use cases. Each constructor
 * argument goes through Preconditions2.checkParameter under its own name before it is stored.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

public final class PrivacyProtectionUnlockedViewModel extends BaseViewModel {
    /**
     * Package-private so the dialog, observers and handlers in app.core read the fields directly.
     */
    final NavigateManuallyUseCase navigateManuallyUseCase;
    final TogglePrivacyUseCase togglePrivacyActiveUseCase;
    final AnalyticsConsentUpdater setShouldShowPrivacyProtectionUnlockedDialogUseCase;
    final PrivacyController2 observePrivacyErrorUseCase;
    final ConnectionPresenter observePrivacyStatusUseCase;
    final ConsentSettingUpdater setShouldPromotePrivacyProtectionInMainViewUseCase;
    final TelemetryReporter tracking;
    /**
     * Only PrivacyErrorSuccessHandler sets it, always to true; the dialog treats any emitted value
     * as a failed setup.
     */
    final androidx.lifecycle.MediatorLiveData<Boolean> privacyErrorFlag = new androidx.lifecycle.MediatorLiveData<>();
    /**
     * ConnectionStatusSuccessHandler writes each ConnectionState the status use case delivers
     * here, and the dialog observes it.
     */
    final androidx.lifecycle.MediatorLiveData<ConnectionState> connectionState = new androidx.lifecycle.MediatorLiveData<>();

    public PrivacyProtectionUnlockedViewModel(NavigateManuallyUseCase navigateManuallyUseCase, TogglePrivacyUseCase togglePrivacyActiveUseCase, AnalyticsConsentUpdater setShouldShowPrivacyProtectionUnlockedDialogUseCase, PrivacyController2 observePrivacyErrorUseCase, ConnectionPresenter observePrivacyStatusUseCase, ConsentSettingUpdater setShouldPromotePrivacyProtectionInMainViewUseCase, TelemetryReporter tracking) {
        Preconditions2.checkParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkParameter(togglePrivacyActiveUseCase, "togglePrivacyActiveUseCase");
        Preconditions2.checkParameter(setShouldShowPrivacyProtectionUnlockedDialogUseCase, "setShouldShowPrivacyProtectionUnlockedDialogUseCase");
        Preconditions2.checkParameter(observePrivacyErrorUseCase, "observePrivacyErrorUseCase");
        Preconditions2.checkParameter(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
        Preconditions2.checkParameter(setShouldPromotePrivacyProtectionInMainViewUseCase, "setShouldPromotePrivacyProtectionInMainViewUseCase");
        Preconditions2.checkParameter(tracking, "tracking");
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.togglePrivacyActiveUseCase = togglePrivacyActiveUseCase;
        this.setShouldShowPrivacyProtectionUnlockedDialogUseCase = setShouldShowPrivacyProtectionUnlockedDialogUseCase;
        this.observePrivacyErrorUseCase = observePrivacyErrorUseCase;
        this.observePrivacyStatusUseCase = observePrivacyStatusUseCase;
        this.setShouldPromotePrivacyProtectionInMainViewUseCase = setShouldPromotePrivacyProtectionInMainViewUseCase;
        this.tracking = tracking;
    }
}
