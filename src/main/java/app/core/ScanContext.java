/*
 * Carries what is known about one scan: the trigger fixed at construction and mutable fields for
 * the verdict and where it came from, auth, local and cloud results, usage and block statistics,
 * the reputation answer and the file kind. Statistics arrive through setStats or update, which
 * create the doorman event on the first call and update that same event on later ones.
 */
package app.core;

import java.util.List;

/**
 * Captures information relevant to the context triggering a scan.
 */
public final class ScanContext {

    public enum Verdict {
        UNKNOWN, CLEAN, MALWARE, PUA;
    }

    public enum ScanTrigger {
        ON_INSTALL, IDLE, API_CALL, MEMCARD_INSERTED, BOOT_SCAN;

        /**
         * Lists the triggers in declaration order.
         */
        private static final ScanTrigger[] ALL = {
                ON_INSTALL, IDLE, API_CALL, MEMCARD_INSERTED, BOOT_SCAN
        };
    }

    /**
     * UNKNOWN is the value every new context starts with.
     */
    public enum ScanSource {
        UNKNOWN,
        CACHE_CLEAN,
        CACHE_101,
        CACHE_NODETECTION,
        CACHE_DETECTION,
        ORSP_CLEAN,
        ORSP_101,
        ORSP_DETECTION,
        KARMA_SDK_CLEAN,
        KARMA_SDK_101,
        KARMA_SDK_DETECTION,
        SCANBOX_DETECTION,
        SCANBOX_CLEAN,
        SCANBOX_TOO_LARGE,
        SCANBOX_IDLE_SIZE_EXCEEDED
    }

    /**
     * Trigger creating the scan context.
     */
    public final ScanTrigger trigger;

    /**
     * Origin of scan.
     */
    public ScanSource source;

    public AuthManager.AuthResult authResult;

    public Verdict verdict;

    public ThreatClassifier.Verdict.VerdictLevel verdictLevel;

    /**
     * Null until a path is assigned.
     */
    public String lastPath = null;

    public LocalScanResult localResult;

    public CloudScanResult cloudResult;

    public UsageStats usageStats;

    public BlockStats blockStats;

    public DoormanMonitor.DoormanEvent doormanEvent;

    /** Reputation answer for the file and the query that got it, when there was one. */
    public Karma.Result karmaResult;

    public String karmaQuery;

    /** The scanned file's kind (ScannedFile.FileKind name), counted by the telemetry report. */
    public String fileType;

    /**
     * Starts with UNKNOWN source and verdict, no verdict level and a fresh AuthResult, so source,
     * verdict and authResult are not null right after construction.
     */
    public ScanContext(ScanTrigger trigger) {
        this.trigger = trigger;
        this.source = ScanSource.UNKNOWN;
        this.verdict = Verdict.UNKNOWN;
        this.verdictLevel = null;
        this.authResult = new AuthManager.AuthResult();
    }

    /**
     * The token client hands its statistics over under this name.
     */
    public final void setStats(List<Integer> remainingBytesHist, long remainingDirsCount, long remainingFilesCount,
                               long remainingPartitionBytes, long lastWaitMs, long encodingMsHist, long transportMsHist,
                               long decodingMsHist, long ttfbHist, long suitableTaskCount, long suitableTaskGigs,
                               long unsuitableProportion, long suitableProportion) {
        // Passes every argument on to update unchanged.
        update(remainingBytesHist, remainingDirsCount, remainingFilesCount, remainingPartitionBytes, lastWaitMs,
                encodingMsHist, transportMsHist, decodingMsHist, ttfbHist, suitableTaskCount, suitableTaskGigs,
                unsuitableProportion, suitableProportion);
    }

    public final void update(List<Integer> remainingBytesHist, long remainingDirsCount, long
            remainingFilesCount, long
            remainingPartitionBytes, long lastWaitMs, long encodingMsHist, long transportMsHist,
                             long decodingMsHist, long ttfbHist, long suitableTaskCount, long suitableTaskGigs, long
                             unsuitableProportion, long suitableProportion) {
        // Read once into a local so the null check and the call act on the same event.
        DoormanMonitor.DoormanEvent doorman = this.doormanEvent;
        if (doorman == null) {
            this.doormanEvent = new DoormanMonitor.DoormanEvent(remainingBytesHist,
                    remainingDirsCount,
                    remainingFilesCount, remainingPartitionBytes,
                    lastWaitMs,
                    encodingMsHist,
                    transportMsHist,
                    decodingMsHist,
                    ttfbHist,
                    suitableTaskCount,
                    suitableTaskGigs,
                    unsuitableProportion,
                    suitableProportion);
            // Returns so a just-built event is not updated again with the values it was built
            // from.
            return;
        }

        // Later calls hand the new values to the existing event's update instead of replacing the
        // event.
        doorman.update(
                remainingBytesHist, remainingDirsCount, remainingFilesCount, remainingPartitionBytes,
                lastWaitMs,
                encodingMsHist,
                transportMsHist,
                decodingMsHist,
                ttfbHist,
                suitableTaskCount,
                suitableTaskGigs,
                unsuitableProportion,
                suitableProportion);
    }
}
