package app.core;

import java.util.Date;

import org.json.JSONObject;

/**
 * Telemetry reporting. Every implementation is also a VpnStateListener.
 */
public interface TelemetryReporter extends VpnStateListener {
    void start();

    void stop();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void flush();

    void send(String event, JSONObject payload, ErrorData errorData,
            boolean shouldPing);

    void track(String event, JSONObject payload, ErrorData errorData,
               boolean shouldPing);

    void track(String event);

    void track(_MarketingData marketingData, ErrorData errorData);

    void track(ErrorData errorData);

    void report(String category, String action, JSONObject extra,
            ErrorData errorData, boolean isHighPriority);

    JSONObject createPayload(String event);

    /**
     * retryWaitTimeMs is in milliseconds, as its name states.
     */
    void setRetry(int retryWaitTimeMs, int retryCount);

    long toTimestamp(Date date);

    JSONObject createEvent(Object... params);

    void put(String label, String message);

    void clear(String key);
}
