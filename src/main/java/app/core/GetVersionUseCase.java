package app.core;

import kotlin.Unit;

/** The app's version name (about screen). */
public final class GetVersionUseCase extends LiveTaskRunner<Unit, String> {
    private final ConfigSource configSource;

    public GetVersionUseCase(ConfigSource configSource) {
        Preconditions2.checkNotNullParameter(configSource, "configSource");
        this.configSource = configSource;
    }

    @Override
    public final String execute(Unit parameters) {
        return this.configSource.getVersionName();
    }
}
