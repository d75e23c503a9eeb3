package app.core;

import kotlin.Unit;

/** getTenantIdFromBuildConfigurationUseCase: the tenant (partner number) the build is made for. */
public final class BuildConfigCursorProvider extends LiveTaskRunner<Unit, String> {
    private final ConfigSource configSource;

    public BuildConfigCursorProvider(ConfigSource configSource) {
        Preconditions2.checkNotNullParameter(configSource, "configSource");
        this.configSource = configSource;
    }

    @Override
    public final String execute(Unit parameters) {
        return this.configSource.getPartnerNumber();
    }
}
