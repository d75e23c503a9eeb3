package app.core;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;

import kotlin.Unit;

/** The blocked trackers and unsafe sites counted from the protection log data. */
public final class GetTrackingDataUseCase extends LiveTaskRunner<Unit, TrackingStatisticsStatus> {
    private final PrivacyRepository privacy;

    public GetTrackingDataUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final TrackingStatisticsStatus execute(Unit parameters) {
        return privacy.getTrackingStatisticsStatus();
    }
}
