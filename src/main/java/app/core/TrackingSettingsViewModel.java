package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/**
 * The first EULA screen of start-up with its usage-analytics and custom-terms choices: accepting
 * marks the EULA accepted and moves the start-up on (EulaAcceptAndAdvanceUseCase).
 */
public final class TrackingSettingsViewModel extends BaseViewModel {
    final Context context;
    final TelemetryReporter tracking;
    private final TrackingProvider trackingProvider;
    private final TrackingUseCase trackingUseCase;
    final NavigateManuallyUseCase navigator;
    private final EulaAcceptAndAdvanceUseCase eulaAcceptAndAdvanceUseCase;
    private final SetCustomTermAcceptedUseCase setCustomTermAcceptedUseCase;
    private final ObserveCustomTermAcceptedUseCase observeCustomTermAcceptedUseCase;
    private final IsTrackingAllowedInProductUseCase isTrackingAllowedInProductUseCase;
    private final EulaStatusUseCase eulaStatusUseCase;
    /** Whether usage analytics is on. */
    public final MutableLiveData<Result<Boolean>> trackingEnabled = new MutableLiveData<>();
    /** Whether the product lets the user choose usage analytics at all. */
    public final MutableLiveData<Result<Boolean>> trackingAllowed = new MutableLiveData<>();
    /** Whether the custom terms are accepted (the Result holds the LiveData to observe). */
    public final MutableLiveData<Result<LiveData<Boolean>>> customTermAccepted = new MutableLiveData<>();
    /** Whether the latest EULA version is accepted (the Result holds the LiveData to observe). */
    public final MutableLiveData<Result<LiveData<Boolean>>> eulaStatus = new MutableLiveData<>();

    public TrackingSettingsViewModel(Context context, TelemetryReporter tracking, TrackingProvider trackingProvider, TrackingUseCase trackingUseCase,
                                     NavigateManuallyUseCase navigateManuallyUseCase, EulaAcceptAndAdvanceUseCase eulaAcceptAndAdvanceUseCase,
                                     SetCustomTermAcceptedUseCase setCustomTermAcceptedUseCase, ObserveCustomTermAcceptedUseCase observeCustomTermAcceptedUseCase,
                                     IsTrackingAllowedInProductUseCase isTrackingAllowedInProductUseCase, EulaStatusUseCase eulaStatusUseCase) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(trackingProvider, "trackingProvider");
        Preconditions2.checkNotNullParameter(trackingUseCase, "trackingUseCase");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(eulaAcceptAndAdvanceUseCase, "eulaAcceptAndAdvanceUseCase");
        Preconditions2.checkNotNullParameter(setCustomTermAcceptedUseCase, "setCustomTermAcceptedUseCase");
        Preconditions2.checkNotNullParameter(observeCustomTermAcceptedUseCase, "observeCustomTermAcceptedUseCase");
        Preconditions2.checkNotNullParameter(isTrackingAllowedInProductUseCase, "isTrackingAllowedInProductUseCase");
        Preconditions2.checkNotNullParameter(eulaStatusUseCase, "eulaStatusUseCase");
        this.context = context;
        this.tracking = tracking;
        this.trackingProvider = trackingProvider;
        this.trackingUseCase = trackingUseCase;
        this.navigator = navigateManuallyUseCase;
        this.eulaAcceptAndAdvanceUseCase = eulaAcceptAndAdvanceUseCase;
        this.setCustomTermAcceptedUseCase = setCustomTermAcceptedUseCase;
        this.observeCustomTermAcceptedUseCase = observeCustomTermAcceptedUseCase;
        this.isTrackingAllowedInProductUseCase = isTrackingAllowedInProductUseCase;
        this.eulaStatusUseCase = eulaStatusUseCase;
        trackingProvider.execute(Unit.INSTANCE, (MutableLiveData) this.trackingEnabled);
        isTrackingAllowedInProductUseCase.execute(Unit.INSTANCE, this.trackingAllowed);
        observeCustomTermAcceptedUseCase.execute(Unit.INSTANCE, this.customTermAccepted);
        eulaStatusUseCase.execute(Unit.INSTANCE, (MutableLiveData) this.eulaStatus);
    }

    /** Accepts the EULA and moves the start-up on to the next step. */
    public final void acceptAndContinue() {
        this.eulaAcceptAndAdvanceUseCase.execute(Unit.INSTANCE, new MutableLiveData());
    }

    public final void setCustomTermAccepted(boolean accepted) {
        this.setCustomTermAcceptedUseCase.execute(accepted, new MutableLiveData<>());
    }

    /** Switches usage analytics on or off. */
    public final void setTrackingEnabled(boolean enabled) {
        this.trackingUseCase.execute(new AnalyticsToggleEvent(enabled), new MutableLiveData());
    }
}
