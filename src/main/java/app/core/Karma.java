package app.core;

/**
 * Types of the reputation/ML scan service ("mind") replies that the scan statistics record.
 */
public final class Karma {

    private Karma() {
    }

    /**
     * How a scan request failed, as counted in the error summary (OK: it did not). The telemetry
     * report counts by ordinal: CANCELLED = 1 ... READ_TIMEOUT = 8.
     */
    public enum ScanErrorKind {
        OK,
        CANCELLED,
        CANT_CONNECT,
        SERVER_NOT_TRUSTED,
        NO_CONTENT,
        EXPIRED,
        UNEXPECTED_CLOSE,
        MALFORMED_REPLY,
        READ_TIMEOUT,
        SCAN_RETURNED_ERROR,
        /** The cloud scan (UltralightScanTask) asks for a skeleton APK; not counted by ordinal. */
        SKELETON_APK_REQUIRED,
        /** The cloud scan (UltralightScanTask) hit the idle-scan size limit; not counted by ordinal. */
        IDLE_SCAN_SIZE_LIMIT_EXCEEDED
    }

    /**
     * What was wrong with a malformed reply (NONE: nothing). The telemetry report counts by
     * ordinal, in this order.
     */
    public enum ReplyErrorKind {
        NONE,
        PREVIEW_NO_ACTION_NO_RESULT,
        PREVIEW_EMPTY,
        PREVIEW_NOT_JSON,
        FINAL_NO_RESULT,
        FINAL_HAS_ACTION_NO_RESULT,
        FINAL_HAS_ACTION_HAS_RESULT,
        FINAL_EMPTY,
        FINAL_NOT_JSON
    }

    public enum Outcome {
        CLEAN,
        PUA,
        MALWARE,
        UNKNOWN
    }

    /**
     * The reputation answer for a file, sent along with a sample's metadata.
     */
    public static final class Result {
        public String infectionName;
        public int reputation;
        public Outcome outcome = Outcome.UNKNOWN;
        public long prevalence;
    }
}
