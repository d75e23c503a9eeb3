package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** How each scan's verdict was reached (TelemetryReport "scan_verdicts"; ScanContext.ScanSource). */
public final class ScanVerdicts {
    public long cacheClean;
    public long cache101;
    public long cacheNoDetection;
    public long cacheDetection;
    public long orspClean;
    public long orsp101;
    public long orspDetection;
    public long karmaClean;
    public long karma101;
    public long karmaDetection;
    public long scanboxDetection;
    public long scanboxNoDetection;
    public long scanboxTooLarge;
    public long scanboxIdleSizeExceeded;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cache_clean", cacheClean);
        json.put("cache_101", cache101);
        json.put("cache_no_detection", cacheNoDetection);
        json.put("cache_detection", cacheDetection);
        json.put("orsp_clean", orspClean);
        json.put("orsp_101", orsp101);
        json.put("orsp_detection", orspDetection);
        json.put("karma_clean", karmaClean);
        json.put("karma_101", karma101);
        json.put("karma_detection", karmaDetection);
        json.put("scanbox_detection", scanboxDetection);
        json.put("scanbox_no_detection", scanboxNoDetection);
        json.put("scanbox_too_large", scanboxTooLarge);
        json.put("scanbox_idle_size_exceeded", scanboxIdleSizeExceeded);
        return json;
    }
}
