package app.core;

/**
 * Keeps the job id of the last scan the user started (ScanManager writes it).
 */
public interface ScanJobManager {
    long getLastJobId();

    void setLastJobId(long jobId);
}
