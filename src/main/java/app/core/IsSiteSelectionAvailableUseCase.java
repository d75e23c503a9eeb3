package app.core;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

/** Whether the virtual location (VPN site) can be chosen: the build has the privacy feature. */
public final class IsSiteSelectionAvailableUseCase extends LiveTaskRunner<Unit, Boolean> {
    private final ConfigSource buildConfiguration;

    public IsSiteSelectionAvailableUseCase(ConfigSource buildConfiguration) {
        Preconditions2.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.buildConfiguration = buildConfiguration;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        return buildConfiguration.isFeatureEnabled(ProtectionModule.PRIVACY);
    }

    /** The name BrowsingProtectionViewModel calls (= launch). */
    public final LiveData<Result<Boolean>> observe(Unit parameters) {
        return launch(parameters);
    }
}
