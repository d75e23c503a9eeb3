package app.core;

import kotlin.Unit;

/** Whether this is a corporate build (ConfigSource). */
public final class IsCorporateBuildUseCase extends LiveTaskRunner<Unit, Boolean> {
    private final ConfigSource configSource;

    public IsCorporateBuildUseCase(ConfigSource configSource) {
        Preconditions2.checkNotNullParameter(configSource, "configSource");
        this.configSource = configSource;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        return this.configSource.isCorporateBuild();
    }
}
