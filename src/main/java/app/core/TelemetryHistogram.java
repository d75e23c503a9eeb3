package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A histogram of the Ultralight telemetry report (round-trip times, error codes). With bounds,
 * each value is counted under the greatest bound not above it (values below the first bound go
 * to the first); without bounds, each distinct value is counted under its own key.
 */
public final class TelemetryHistogram {

    /** Round-trip time buckets, in milliseconds. */
    public static final long[] RTT_BOUNDS = {0, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 30000, 60000};

    private final long[] bounds;

    private final Map<String, Long> counts = new LinkedHashMap<>();

    /** A histogram of distinct values (codes). */
    public TelemetryHistogram() {
        this(null);
    }

    public TelemetryHistogram(long[] bounds) {
        this.bounds = bounds;
        if (bounds != null) {
            for (long bound : bounds) {
                counts.put(String.valueOf(bound), 0L);
            }
        }
    }

    /** A round-trip time histogram. */
    public static TelemetryHistogram rtt() {
        return new TelemetryHistogram(RTT_BOUNDS);
    }

    private String keyOf(long value) {
        if (bounds == null) {
            return String.valueOf(value);
        }
        long key = bounds[0];
        for (long bound : bounds) {
            if (value >= bound) {
                key = bound;
            }
        }
        return String.valueOf(key);
    }

    private void add(String key, long count) {
        Long current = counts.get(key);
        counts.put(key, (current == null ? 0L : current) + count);
    }

    public void record(long value) {
        add(keyOf(value), 1L);
    }

    public void record(Collection<? extends Number> values) {
        if (values == null) {
            return;
        }
        for (Number value : values) {
            if (value != null) {
                record(value.longValue());
            }
        }
    }

    /** Counts the round-trip times of a scan result (its ids list). */
    public void record(UsageStats stats) {
        if (stats != null) {
            record(stats.ids);
        }
    }

    public void merge(TelemetryHistogram other) {
        for (Map.Entry<String, Long> entry : other.counts.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
    }

    /** Adds the counts written by toJson(). */
    public void load(JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            add(key, json.getLong(key));
        }
    }

    public long get(String key) {
        Long count = counts.get(key);
        return count == null ? 0L : count;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Long> entry : counts.entrySet()) {
            json.put(entry.getKey(), (long) entry.getValue());
        }
        return json;
    }
}
