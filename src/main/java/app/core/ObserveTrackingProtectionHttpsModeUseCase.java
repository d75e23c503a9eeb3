package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/** Tracking protection's HTTPS mode (on/off) as it changes (was the alias Registration). */
public final class ObserveTrackingProtectionHttpsModeUseCase extends RequestProcessor<Unit, Boolean> {
    private final PrivacyRepository privacy;
    private final Observer<Boolean> observer = value -> liveData.setValue(new Result.SuccessResult<>(value));

    public ObserveTrackingProtectionHttpsModeUseCase(PrivacyRepository privacy) {
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final void execute(Unit parameters) {
        liveData.addSource(privacy.observeTrackingProtectionHttpsMode(), observer);
    }

    @Override
    public final void onCleared() {
        LiveData<Boolean> source = privacy.observeTrackingProtectionHttpsMode();
        liveData.removeSource(source);
    }
}
