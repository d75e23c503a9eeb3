package app.core;

/**
 * The value class behind ScanConfig (the copied transport runtime's event store settings: storage
 * size, load batch size, lock time-out, event clean-up age, largest blob per row). The builder's
 * setters take no values: each sets the default the store uses.
 */
final class AutoScanConfig extends ScanConfig {
    private final long cacheSize;
    private final int threadCount;
    private final int priority;
    private final long timeoutMillis;
    private final int batchSize;

    private AutoScanConfig(long cacheSize, int threadCount, int priority, long timeoutMillis, int batchSize) {
        this.cacheSize = cacheSize;
        this.threadCount = threadCount;
        this.priority = priority;
        this.timeoutMillis = timeoutMillis;
        this.batchSize = batchSize;
    }

    @Override
    public long cacheSize() {
        return cacheSize;
    }

    @Override
    public int threadCount() {
        return threadCount;
    }

    @Override
    public int priority() {
        return priority;
    }

    @Override
    long timeoutMillis() {
        return timeoutMillis;
    }

    @Override
    int batchSize() {
        return batchSize;
    }

    static final class AutoScanConfigBuilder extends ScanConfig.ScanConfigBuilder {
        private long cacheSize;
        private int threadCount;
        private int priority;
        private long timeoutMillis;
        private int batchSize;

        /** Largest database size: 10 MiB. */
        @Override
        ScanConfigBuilder enableFeature() {
            this.cacheSize = 10485760L;
            return this;
        }

        /** Events loaded per batch: 200. */
        @Override
        ScanConfigBuilder cacheSize() {
            this.threadCount = 200;
            return this;
        }

        /** Lock time-out: 10 s. */
        @Override
        ScanConfigBuilder threadCount() {
            this.priority = 10000;
            return this;
        }

        /** Events older than a week are cleaned up. */
        @Override
        ScanConfigBuilder timeoutMillis() {
            this.timeoutMillis = 604800000L;
            return this;
        }

        /** Largest blob per row: 80 KiB. */
        @Override
        ScanConfigBuilder batchSize() {
            this.batchSize = 81920;
            return this;
        }

        @Override
        ScanConfig build() {
            return new AutoScanConfig(cacheSize, threadCount, priority, timeoutMillis, batchSize);
        }
    }
}
