/*
 * Records one local scan: timings go to the UsageStats base, the ICAP outcome and status codes go
 * into lists, and successCount is 1 only when the sample succeeded and the outcome is SUCCESS.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A capture of a number of scans.
 */
public final class LocalScanResult extends UsageStats {

    public long successCount;
    public final List<IcapClient.Outcome> outcomes = new ArrayList<>();
    public final List<Integer> statusCodes;

    public LocalScanResult(Outcome outcome, long encodingMillis, long transportMillis, long decodingMillis,
                           IcapClient.Outcome
            icapOutcome, List<Integer>
                                   statusCodes, boolean sampleSuccess) {
        super(outcome, encodingMillis, transportMillis, decodingMillis);
        this.outcomes.add(icapOutcome);
        // Copies the caller's codes; a null list makes addAll throw.
        this.statusCodes = new ArrayList<>();
        this.statusCodes.addAll(statusCodes);
        this.successCount = 0;
        if (sampleSuccess && outcome == Outcome.SUCCESS) {
            this.successCount = 1;
        }
    }
}
