package app.core;

/**
 * The VPN SDK's analytics hook. The SDK looks its listener up before each event it would report
 * (VpnApplication.getSettingsListener()); the events themselves are not in this build.
 */
public final class Analytics {
    private Analytics() {
    }

    public interface AnalyticsListener {
    }
}
