/*
 * Holds scanner settings, with a shared DEFAULT instance built once through a builder whose
 * setters take no arguments.
 */
package app.core;

public abstract class ScanConfig {

    /**
     * Built at class initialisation; because the setters take no values, whatever DEFAULT holds is
     * decided inside AutoScanConfig.AutoScanConfigBuilder.
     */
    static final ScanConfig DEFAULT = new AutoScanConfig.AutoScanConfigBuilder()
            .enableFeature()
            .cacheSize()
            .threadCount()
            .timeoutMillis()
            .batchSize()
            .build();

    ScanConfig() {
    }

    public abstract long cacheSize();

    public abstract int threadCount();

    public abstract int priority();

    abstract long timeoutMillis();

    abstract int batchSize();

    abstract static class ScanConfigBuilder {

        abstract ScanConfigBuilder enableFeature();

        abstract ScanConfigBuilder cacheSize();

        abstract ScanConfigBuilder threadCount();

        abstract ScanConfigBuilder timeoutMillis();

        abstract ScanConfigBuilder batchSize();

        abstract ScanConfig build();
    }
}
