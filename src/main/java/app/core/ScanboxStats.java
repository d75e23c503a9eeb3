package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Statistics of the local (ICAP) cloud scanner (TelemetryReport "scanbox"). */
public final class ScanboxStats {
    public final ScanboxCounters scanbox = new ScanboxCounters();
    public final TelemetryHistogram rttHist = TelemetryHistogram.rtt();
    public final NetworkErrorStats errors = new NetworkErrorStats();
    public final ReturnCodeCounters returnCodes = new ReturnCodeCounters();

    /** The counters at the top, then "rtt_hist", "error_summary" and "return_codes". */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("total_queries", scanbox.totalQueries);
        json.put("tx_bytes", scanbox.txBytes);
        json.put("rx_bytes", scanbox.rxBytes);
        json.put("total_errors", scanbox.totalErrors);
        json.put("timeouts", scanbox.timeouts);
        json.put("skeleton_queries", scanbox.skeletonQueries);
        json.put("rtt_hist", rttHist.toJson());
        json.put("error_summary", errors.toJson());
        json.put("return_codes", returnCodes.toJson());
        return json;
    }
}
