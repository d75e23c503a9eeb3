/*
 * Builds a DbOps on each get() from four injected providers: two ValueSupplier providers, a
 * ScanConfig provider and a LogSink provider.
 */
package app.core;

import javax.inject.Provider;

public final class WorkerFactory implements Providers.AnalyticsListener<DbOps> {
    private final Provider<LogSink> logSinkProvider;
    private final Provider<ScanConfig> configProvider;
    private final Provider<ValueSupplier> monotonicClockProvider;
    private final Provider<ValueSupplier> wallClockProvider;

    public WorkerFactory(Provider<ValueSupplier> wallClockProvider, Provider<ValueSupplier> monotonicClockProvider, Provider<ScanConfig> configProvider, Provider<LogSink> logSinkProvider) {
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.configProvider = configProvider;
        this.logSinkProvider = logSinkProvider;
    }

    @Override
    public final Object get() {
        // Both clock providers have the same type, so only position tells them apart: the first
        // constructor argument becomes DbOps's first argument.
        return new DbOps(this.wallClockProvider.get(), this.monotonicClockProvider.get(), this.configProvider.get(), this.logSinkProvider.get());
    }
}
