package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Holder of the file-reputation look-up counters of the Ultralight telemetry report. */
public final class NetworkStatsHolder {

    private NetworkStatsHolder() {
    }

    /** Look-ups by hash (TelemetryReport "lorsp_frs"). */
    public static final class NetworkStats {
        public long queries;
        public long txBytes;
        public long rxBytes;
        public long errors;
        public long timeouts;
        public final TelemetryHistogram rttHist = TelemetryHistogram.rtt();

        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("queries", queries);
            json.put("tx_bytes", txBytes);
            json.put("rx_bytes", rxBytes);
            json.put("errors", errors);
            json.put("timeouts", timeouts);
            json.put("rtt_hist", rttHist.toJson());
            return json;
        }
    }
}
