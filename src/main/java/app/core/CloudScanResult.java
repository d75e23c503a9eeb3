/*
 * Gathers statistics over a run of cloud scans: the constructor records the first scan and
 * accumulate each later one, handing the timings to UsageStats through its constructor or record.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A capture of a number of scans.
 */
public final class CloudScanResult extends UsageStats {

    /**
     * Counts scans whose sample succeeded and whose outcome was SUCCESS; three scans with one
     * failing outcome give 2.
     */
    public long successCount;
    public final List<Integer> statusCodes;
    /**
     * Gains an entry only when the error kind is MALFORMED_REPLY, so it can be shorter than
     * errorKinds, which grows by one per scan.
     */
    public final List<Karma.ReplyErrorKind> replyErrorKinds;
    public final List<Karma.ScanErrorKind> errorKinds = new ArrayList<>();

    public CloudScanResult(Outcome outcome, long encodingMillis, long transportMillis, List<Long> sampleMillis, Karma.ScanErrorKind
            errorKind, List<Integer> statusCodes, boolean sampleSuccess, Karma.ReplyErrorKind replyErrorKind) {
        super(outcome, encodingMillis, transportMillis, sampleMillis);
        errorKinds.add(errorKind);
        // Copies into a list this object owns; a null statusCodes makes addAll throw.
        this.statusCodes = new ArrayList<>();
        this.statusCodes.addAll(statusCodes);
        if (sampleSuccess && outcome == Outcome.SUCCESS) {
            this.successCount = 1;
        }
        this.replyErrorKinds = new ArrayList<>();
        if (errorKind == Karma.ScanErrorKind.MALFORMED_REPLY) {
            replyErrorKinds.add(replyErrorKind);
        }
    }

    public final void accumulate(Outcome outcome, long encodingMillis, long transportMillis, List<Long> sampleMillis, Karma
            .ScanErrorKind errorKind, List<Integer> statusCodes, boolean sampleSuccess, Karma.ReplyErrorKind replyErrorKind) {
        super.record(outcome, encodingMillis, transportMillis, sampleMillis);
        errorKinds.add(errorKind);
        this.statusCodes.addAll(statusCodes);
        if (sampleSuccess && outcome == Outcome.SUCCESS) {
            this.successCount += 1;
        }
        if (errorKind == Karma.ScanErrorKind.MALFORMED_REPLY) {
            replyErrorKinds.add(replyErrorKind);
        }
    }
}
