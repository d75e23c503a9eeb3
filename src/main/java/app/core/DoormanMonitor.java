package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics of the token service requests made for a scan.
 */
public final class DoormanMonitor {

    private DoormanMonitor() {
    }

    /**
     * Counters of the token requests, summed over the scans of a report.
     */
    public static final class DoormanEvent {
        public final List<Integer> responseCodes = new ArrayList<>();
        public long requests;
        public long failures;
        public long errors;
        public long bytesSent;
        public long reserved1;
        public long bytesReceived;
        public long reserved2;
        public long reserved3;
        public long reserved4;
        public long durationMs;
        public long retries;
        public long dataSize;

        public DoormanEvent(List<Integer> responseCodes, long requests, long failures, long errors, long bytesSent, long reserved1,
                            long bytesReceived, long reserved2, long reserved3, long reserved4, long durationMs, long retries, long dataSize) {
            update(responseCodes, requests, failures, errors, bytesSent, reserved1, bytesReceived, reserved2, reserved3, reserved4, durationMs, retries, dataSize);
        }

        public final void update(List<Integer> responseCodes, long requests, long failures, long errors, long bytesSent, long reserved1,
                                 long bytesReceived, long reserved2, long reserved3, long reserved4, long durationMs, long retries, long dataSize) {
            if (responseCodes != null) {
                this.responseCodes.addAll(responseCodes);
            }
            this.requests += requests;
            this.failures += failures;
            this.errors += errors;
            this.bytesSent += bytesSent;
            this.reserved1 += reserved1;
            this.bytesReceived += bytesReceived;
            this.reserved2 += reserved2;
            this.reserved3 += reserved3;
            this.reserved4 += reserved4;
            this.durationMs += durationMs;
            this.retries += retries;
            this.dataSize += dataSize;
        }
    }
}
