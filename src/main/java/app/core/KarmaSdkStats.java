package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statistics of the on-device reputation SDK look-ups (TelemetryReport "karma_sdk"). The field
 * names are the ones TelemetryReport uses: PlaybackStateCompat$CustomAction = files_scanned,
 * ParcelableVolumeInfo = queries, PlaybackStateCompat = errors, ComponentActivity =
 * initialization_errors, ResultReceiver = rtt_hist, RatingCompat = error_codes.
 */
public final class KarmaSdkStats {
    public long PlaybackStateCompat$CustomAction;
    public long ParcelableVolumeInfo;
    public long PlaybackStateCompat;
    public long ComponentActivity;
    public final TelemetryHistogram ResultReceiver = TelemetryHistogram.rtt();
    public final TelemetryHistogram RatingCompat = new TelemetryHistogram();

    public JSONObject write() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("files_scanned", PlaybackStateCompat$CustomAction);
        json.put("queries", ParcelableVolumeInfo);
        json.put("errors", PlaybackStateCompat);
        json.put("initialization_errors", ComponentActivity);
        json.put("rtt_hist", ResultReceiver.toJson());
        json.put("error_codes", RatingCompat.toJson());
        return json;
    }
}
