package app.core;

import kotlin.Unit;

/**
 * isBrowsingProtectionAvailableUseCase: whether this product includes the protected browsing of
 * the app's browser (the banking protection module of the build's features).
 */
public final class IntentBroadcaster extends LiveTaskRunner<Unit, Boolean> {
    private final ConfigSource configSource;

    public IntentBroadcaster(ConfigSource configSource) {
        Preconditions2.checkNotNullParameter(configSource, "configSource");
        this.configSource = configSource;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        return this.configSource.isFeatureEnabled(ProtectionModule.BANKING_PROTECTION);
    }
}
