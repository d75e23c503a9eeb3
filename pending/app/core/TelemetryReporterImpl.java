package app.core;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's telemetry: events go to the upstream analytics queue (UpstreamApi) while telemetry is
 * enabled.
 */
public final class TelemetryReporterImpl implements TelemetryReporter {
    private volatile boolean enabled;

    @Override
    public final void start() {
        enabled = true;
    }

    @Override
    public final void stop() {
        enabled = false;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void flush() {
        UpstreamApi.flush();
    }

    @Override
    public final void send(String event, JSONObject payload, ErrorData errorData, boolean shouldPing) {
        track(event, payload, errorData, shouldPing);
    }

    @Override
    public final void track(String event, JSONObject payload, ErrorData errorData, boolean shouldPing) {
        if (!enabled) {
            return;
        }
        JSONObject message = UpstreamApi.buildMessage(event, errorData, shouldPing);
        try {
            if (payload != null) {
                message.put("context", payload);
            }
        } catch (JSONException e) {
            // the event goes without its context
        }
        UpstreamApi.implementation.enqueue(message);
    }

    @Override
    public final void track(String event) {
        track(event, null, null, false);
    }

    @Override
    public final void track(_MarketingData marketingData, ErrorData errorData) {
        track("marketing", null, errorData, false);
    }

    @Override
    public final void track(ErrorData errorData) {
        track("error", null, errorData, false);
    }

    @Override
    public final void report(String category, String action, JSONObject extra, ErrorData errorData, boolean isHighPriority) {
        if (enabled) {
            UpstreamApi.userInteraction(category, action, "", extra, errorData, isHighPriority);
        }
    }

    @Override
    public final JSONObject createPayload(String event) {
        return createEvent("event", event);
    }

    @Override
    public final void setRetry(int retryWaitTimeMs, int retryCount) {
    }

    @Override
    public final long toTimestamp(Date date) {
        return date != null ? date.getTime() : 0L;
    }

    /**
     * Pairs of key and value, e.g. ("message", text) gives {"message": text}.
     */
    @Override
    public final JSONObject createEvent(Object... params) {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < params.length; i += 2) {
            try {
                json.put(String.valueOf(params[i]), params[i + 1]);
            } catch (JSONException e) {
                // a key without a value is left out
            }
        }
        return json;
    }

    @Override
    public final void put(String label, String message) {
        try {
            UpstreamApi.implementation.putAttribute(label, new JSONObject().put("value", message));
        } catch (JSONException e) {
            // nothing to store
        }
    }

    @Override
    public final void clear(String key) {
        try {
            UpstreamApi.implementation.putAttribute(key, new JSONObject());
        } catch (JSONException e) {
            // nothing stored
        }
    }

    @Override
    public final void onStateChanged(VpnSession session) {
    }
}
