package app.core;

import kotlin.Unit;

/**
 * The SAFE home (web portal) link of this partner build.
 */
public final class GetSafeHomeUrlUseCase extends LiveTaskRunner<Unit, String> {
    private final ConfigSource buildConfiguration;

    public GetSafeHomeUrlUseCase(ConfigSource buildConfiguration) {
        Preconditions2.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.buildConfiguration = buildConfiguration;
    }

    @Override
    public final String execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        return this.buildConfiguration.getPortalLink();
    }
}
