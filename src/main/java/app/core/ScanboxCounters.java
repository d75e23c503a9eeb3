package app.core;

/** Query counters of the local (ICAP) cloud scanner, part of ScanboxStats. */
public final class ScanboxCounters {
    public long totalQueries;
    public long txBytes;
    public long rxBytes;
    public long totalErrors;
    public long timeouts;
    public long skeletonQueries;
    /** Round-trip times of the scans; kept in memory and carried on by merge(), not saved. */
    public final TelemetryHistogram rttHist = TelemetryHistogram.rtt();
}
