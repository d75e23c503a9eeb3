package app.core;

public final class WorkerFactory implements Providers.AnalyticsListener<DbOps> {
    private final Provider4<LogSink> logSinkProvider;
    private final Provider4<ScanConfig> configProvider;
    private final Provider4<ValueSupplier> monotonicClockProvider;
    private final Provider4<ValueSupplier> wallClockProvider;

    /**
     * Both clocks have the type ValueSupplier, so swapping the wall and monotonic arguments still
     * compiles.
     */
    public WorkerFactory(Provider4<ValueSupplier> wallClockProvider, Provider4<ValueSupplier> monotonicClockProvider, Provider4<ScanConfig> configProvider, Provider4<LogSink> logSinkProvider) {
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.configProvider = configProvider;
        this.logSinkProvider = logSinkProvider;
    }

    @Override
    public final Object get() {
        // DbOps receives the wall clock, monotonic clock, config and log sink, in the
        // constructor's order.
        return new DbOps(this.wallClockProvider.get(), this.monotonicClockProvider.get(), this.configProvider.get(), this.logSinkProvider.get());
    }
}
