/*
 * Holds two kinds of metric and renders each as a JSON object. A gauge is a named map snapshot
 * stamped with the time of construction, and a counter is a named number over a period from start
 * to end. toJson never throws: a JSON error is logged, and the partly filled object is still
 * returned.
 */
package app.core;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/* -- Internal methods for metric handling */
public final class UpstreamMetric
{
    public static final class Gauge
    {
        private final String name;
        private final JSONObject value;
        private final long timestamp;

        public Gauge(String name, Map value)
        {
            this(name, value, System.currentTimeMillis());
        }

        private Gauge(String name, Map value, long timestamp)
        {
            this.name = name;
            // The map is copied into a JSONObject at construction, so later changes to the map do
            // not show up in the gauge.
            this.value = new JSONObject(value);
            this.timestamp = timestamp;
        }

        public final JSONObject toJson()
        {
            JSONObject json = new JSONObject();

            try
            {
                json.put("name", name);
                json.put("value", value);
                // Milliseconds since the epoch, taken from System.currentTimeMillis in the public
                // constructor.
                json.put("timestamp", timestamp);
            }
            catch (JSONException ex)
            {
                UpstreamLog.error("Upstream.UpstreamMetric.Gauge", ex.toString());
                UpstreamLog.error("Upstream.UpstreamMetric.Gauge", android.util.Log.getStackTraceString(ex));
            }

            return json;
        }
    }

    public static final class Counter
    {
        private String name;
        private double value;
        private long periodStart;
        private long periodEnd;

        public final JSONObject toJson()
        {
            JSONObject json = new JSONObject();

            try
            {
                json.put("name", name);
                // put throws for NaN or infinite doubles. The catch logs that, and the value and
                // both period keys are left out.
                json.put("value", value);
                json.put("period_start", periodStart);
                json.put("period_end", periodEnd);
            }
            catch (JSONException ex)
            {
                UpstreamLog.error("Upstream.UpstreamMetric.Counter", ex.toString());
                UpstreamLog.error("Upstream.UpstreamMetric.Counter", android.util.Log.getStackTraceString(ex));
            }

            return json;
        }
    }
}
