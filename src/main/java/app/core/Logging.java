package app.core;

/**
 * Log plumbing of the VPN SDK.
 */
public final class Logging {

    private Logging() {
    }

    /** Where the SDK's log lines go (AntivirusVersionUseCase.LoggerAdapter hands them to an FSVpn.Logger). */
    public interface Sink {
        void println(int priority, String tag, String message);

        void flush(String reason);

        void reset();

        void setLevel(String tag, int level);
    }
}
