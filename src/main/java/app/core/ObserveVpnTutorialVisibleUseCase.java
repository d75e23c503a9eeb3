package app.core;

import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * Whether the VPN tutorial is still to be shown: the inverse of the settings' "tutorial seen" flag.
 * PrivacyViewModel2 feeds repository's LiveData into result through observer.
 */
public final class ObserveVpnTutorialVisibleUseCase extends RequestProcessor<Unit, Boolean> {
    final SettingsStore2 repository;
    final Observer<Boolean> observer;

    public ObserveVpnTutorialVisibleUseCase(SettingsStore2 settings) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.repository = settings;
        this.observer = seen -> result.setValue(new Result.SuccessResult<>(!Boolean.TRUE.equals(seen)));
    }

    @Override
    public final void execute(Unit parameters) {
        result.addSource(repository.getVpnTutorialSeenLiveData(), observer);
    }

    @Override
    public final void onCleared() {
        result.removeSource(repository.getVpnTutorialSeenLiveData());
    }
}
