/*
 * Contract for an event reporter that is also a VPN state listener: start and stop, an enabled
 * flag, flushing, sending and tracking events with optional ErrorData, and building JSON payloads.
 * Each default except report(int, Date) forwards to exactly one abstract member, so an implementer
 * needs to write only the abstract ones. That default stores the scan count and toTimestamp of the
 * date as string attributes through put; a count of 3 is stored as "3" under scan_count.
 */
package app.core;

import java.util.Date;

import org.json.JSONObject;

public interface TelemetryReporter extends VpnStateListener {
    void start();

    void stop();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void flush();

    void send(String event, JSONObject payload, ErrorData errorData,
            boolean shouldPing);

    /**
     * trackEvent, reportEvent and sendEventWithProperties in their four-argument forms all end up
     * at this track.
     */
    void track(String event, JSONObject payload, ErrorData errorData,
               boolean shouldPing);

    void track(String event);

    void track(AppGuardTask.MarketingData marketingData, ErrorData errorData);

    void track(ErrorData errorData);

    /**
     * Every five-argument category/action alias below, including the overload of track, ends up
     * here.
     */
    void report(String category, String action, JSONObject extra,
            ErrorData errorData, boolean isHighPriority);

    /**
     * Differs from the two-argument createPayload default, which builds through createEvent
     * instead.
     */
    JSONObject createPayload(String event);

    void setRetry(int retryWaitTimeMs, int retryCount);

    /**
     * The default report(int, Date) calls this on the last scan date and stores the result as a
     * decimal string.
     */
    long toTimestamp(Date date);

    /**
     * The varargs alias defaults hand their array through unchanged, while the key/value ones pass
     * exactly two arguments, key first.
     */
    JSONObject createEvent(Object... params);

    void put(String label, String message);

    void clear(String key);

    // The names the callers use (also under LoggerHolder), handed on to the members above.
    default void trackEvent(String event, JSONObject payload, ErrorData errorData, boolean shouldPing) { track(event, payload, errorData, shouldPing); }

    default void trackEvent(String category, String action, JSONObject extra, ErrorData errorData, boolean isHighPriority) { report(category, action, extra, errorData, isHighPriority); }

    default void reportEvent(String event, JSONObject payload, ErrorData errorData, boolean shouldPing) { track(event, payload, errorData, shouldPing); }

    default void reportEvent(String category, String action, JSONObject extra, ErrorData errorData, boolean isHighPriority) { report(category, action, extra, errorData, isHighPriority); }

    default void trackClick(String category, String action, JSONObject extra, ErrorData errorData, boolean isHighPriority) { report(category, action, extra, errorData, isHighPriority); }

    /**
     * Unlike the other four-argument aliases, sendEvent goes to send rather than track.
     */
    default void sendEvent(String event, JSONObject payload, ErrorData errorData, boolean shouldPing) { send(event, payload, errorData, shouldPing); }

    default void sendEvent(String category, String action, JSONObject extra, ErrorData errorData, boolean isHighPriority) { report(category, action, extra, errorData, isHighPriority); }

    /**
     * The track overloads differ by arity: this five-argument one reaches report, while the one-
     * and four-argument ones are abstract.
     */
    default void track(String category, String action, JSONObject extra, ErrorData errorData, boolean isHighPriority) { report(category, action, extra, errorData, isHighPriority); }

    default void sendEventWithProperties(String event, JSONObject payload, ErrorData errorData, boolean shouldPing) { track(event, payload, errorData, shouldPing); }

    default JSONObject buildParams(Object... params) { return createEvent(params); }

    default void logEvent(String category, String action, JSONObject extra, ErrorData errorData, boolean isHighPriority) { report(category, action, extra, errorData, isHighPriority); }
    /**
     * Passes a single key and value, so createEvent receives a two-element array.
     */
    default JSONObject toEventData(String key, Object value) { return createEvent(key, value); }

    default JSONObject createPayload(String key, Object value) { return createEvent(key, value); }

    default JSONObject buildEvent(Object... params) { return createEvent(params); }

    default JSONObject buildEventData(Object... params) { return createEvent(params); }

    default JSONObject createParams(Object... params) { return createEvent(params); }

    default JSONObject createProperties(Object... params) { return createEvent(params); }

    default JSONObject createEventParams(Object... params) { return createEvent(params); }

    default JSONObject createEventData(Object... params) { return createEvent(params); }

    /** Daily antivirus figures (StateChangeListener$1) as upstream attributes. */
    default void report(int scanCount, Date lastScanTime) { put("scan_count", String.valueOf(scanCount)); put("last_scan_date", String.valueOf(toTimestamp(lastScanTime))); }
}
