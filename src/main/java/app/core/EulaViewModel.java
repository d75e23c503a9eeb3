package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/**
 * The EULA step of start-up: whether the latest EULA version is accepted, accepting it, opening
 * the EULA text, and the usage-analytics choice that goes with it.
 */
public final class EulaViewModel extends BaseViewModel {
    final TelemetryReporter tracking;
    private final EulaStatusUseCase eulaStatusUseCase;
    private final EulaAcceptUseCase eulaAcceptUseCase;
    private final OpenLinkUseCase openLinkUseCase;
    private final TrackingProvider trackingProvider;
    private final TrackingUseCase trackingUseCase;
    /** Whether the latest EULA version is accepted (the Result of the status use case). */
    public final MutableLiveData<Result<LiveData<Boolean>>> eulaStatus = new MutableLiveData<>();
    /** Whether usage analytics is on. */
    public final MutableLiveData<Result<Boolean>> trackingEnabled = new MutableLiveData<>();

    public EulaViewModel(TelemetryReporter tracking, EulaStatusUseCase eulaStatusUseCase, EulaAcceptUseCase eulaAcceptUseCase,
                         OpenLinkUseCase openLinkUseCase, TrackingProvider trackingProvider, TrackingUseCase trackingUseCase) {
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(eulaStatusUseCase, "eulaStatusUseCase");
        Preconditions2.checkNotNullParameter(eulaAcceptUseCase, "eulaAcceptUseCase");
        Preconditions2.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        Preconditions2.checkNotNullParameter(trackingProvider, "trackingProvider");
        Preconditions2.checkNotNullParameter(trackingUseCase, "trackingUseCase");
        this.tracking = tracking;
        this.eulaStatusUseCase = eulaStatusUseCase;
        this.eulaAcceptUseCase = eulaAcceptUseCase;
        this.openLinkUseCase = openLinkUseCase;
        this.trackingProvider = trackingProvider;
        this.trackingUseCase = trackingUseCase;
        eulaStatusUseCase.execute(Unit.INSTANCE, (MutableLiveData) this.eulaStatus);
        trackingProvider.execute(Unit.INSTANCE, (MutableLiveData) this.trackingEnabled);
    }

    /** Accepts the latest EULA version; the LiveData gets the outcome. */
    public final LiveData<Result<Unit>> accept() {
        return this.eulaAcceptUseCase.launch(Unit.INSTANCE);
    }

    /** Opens the EULA text (or another link of the EULA screen). */
    public final void openLink(String url) {
        this.openLinkUseCase.invoke(url);
    }

    /** Switches usage analytics on or off. */
    public final void setTrackingEnabled(boolean enabled) {
        this.trackingUseCase.execute(new AnalyticsToggleEvent(enabled), new MutableLiveData());
    }
}
