package app.core;

/**
 * Query counters of the cloud (mind) scanner, part of MindStats. The field names are the ones
 * TelemetryReport uses: write = total_queries, MediaMetadataCompat = tx_bytes,
 * IconCompatParcelizer = rx_bytes, read = total_errors, RemoteActionCompatParcelizer = timeouts,
 * MediaBrowserCompat$CustomActionResultReceiver = skeleton_queries.
 */
public final class FsRpcCounters {
    public long write;
    public long MediaMetadataCompat;
    public long IconCompatParcelizer;
    public long read;
    public long RemoteActionCompatParcelizer;
    public long MediaBrowserCompat$CustomActionResultReceiver;
}
