package app.core;

import kotlin.Unit;

/** Whether the product's configuration allows usage tracking (the product flag of ConfigSource). */
public final class IsTrackingAllowedInProductUseCase extends LiveTaskRunner<Unit, Boolean> {
    private final ConfigSource configSource;

    public IsTrackingAllowedInProductUseCase(ConfigSource configSource) {
        Preconditions2.checkNotNullParameter(configSource, "configSource");
        this.configSource = configSource;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        return this.configSource.isEnabled();
    }
}
