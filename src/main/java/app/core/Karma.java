package app.core;

/**
 * Types of the reputation/ML scan service ("mind") replies that the scan statistics record.
 */
public final class Karma {

    private Karma() {
    }

    /**
     * How a scan request failed, as counted in the error summary.
     */
    public enum ScanErrorKind {
        CANCELLED,
        CANT_CONNECT,
        SERVER_NOT_TRUSTED,
        NO_CONTENT,
        EXPIRED,
        UNEXPECTED_CLOSE,
        MALFORMED_REPLY,
        READ_TIMEOUT,
        SCAN_RETURNED_ERROR
    }

    /**
     * What was wrong with a malformed reply.
     */
    public enum ReplyErrorKind {
        PREVIEW_EMPTY,
        PREVIEW_NO_ACTION_NO_RESULT,
        PREVIEW_NOT_JSON,
        FINAL_EMPTY,
        FINAL_NO_RESULT,
        FINAL_HAS_ACTION_NO_RESULT,
        FINAL_HAS_ACTION_HAS_RESULT,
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
