package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Statistics of the cloud (mind) scanner (TelemetryReport "mind"). */
public final class MindStats {
    public final FsRpcCounters counters = new FsRpcCounters();
    public final TelemetryHistogram rttHist = TelemetryHistogram.rtt();
    public final ConnectionStatistics connection = new ConnectionStatistics();
    public final ReturnCodeCounters returnCodes = new ReturnCodeCounters();

    /** The counters at the top, then "rtt_hist", "error_summary" and "return_codes". */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("total_queries", counters.write);
        json.put("tx_bytes", counters.MediaMetadataCompat);
        json.put("rx_bytes", counters.IconCompatParcelizer);
        json.put("total_errors", counters.read);
        json.put("timeouts", counters.RemoteActionCompatParcelizer);
        json.put("skeleton_queries", counters.MediaBrowserCompat$CustomActionResultReceiver);
        json.put("rtt_hist", rttHist.toJson());
        json.put("error_summary", connection.toJson());
        json.put("return_codes", returnCodes.toJson());
        return json;
    }
}
