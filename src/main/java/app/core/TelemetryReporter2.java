/*
 * Builds one telemetry JSON body from a TelemetryReport and the current settings, then sends it
 * through the shared RequestExecutor and waits for the result. The body holds the report id, UTC
 * start and end times, client and product identifiers, preference and privacy flags as 0 or 1,
 * scan counts per trigger, infection counts and the JSON of each statistics group. report returns
 * true only when the request finishes within four minutes with result 0; a missing executor, JSON
 * error, interruption, execution failure or timeout gives false.
 */
package app.core;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TelemetryReporter2 {

    private final Context context;

    public TelemetryReporter2(Context context) {
        this.context = context;
    }

    public final boolean report(final TelemetryReport telemetryReport) {
        try {
            Context context = this.context;

            JSONObject body = new JSONObject();

            body.put("type", "ul-telemetry-v5");
            body.put("uuid", telemetryReport.uuid.toString());

            // A new formatter per call, since SimpleDateFormat is not thread-safe; UTC and
            // Locale.US keep the text the same whatever the device settings.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            body.put("start_time", dateFormat.format(telemetryReport.startTime));
            // end_time is left out when the report has no end date; startTime has no such check
            // and must be set.
            if (telemetryReport.date != null) {
                body.put("end_time", dateFormat.format(telemetryReport.date));
            }
            body.put("client_os", UserAgent2.clientOs());
            body.put("component", UserAgent2.component());
            body.put("fs_product", UserAgent2.product(context));
            UltralightSettings settings = UltralightSettings.getInstance();

            JSONObject preferences = new JSONObject();
            // Settings go out as 1 or 0 rather than JSON booleans.
            preferences.put("allow_mobile_data", settings.isEnabled(
                    "ULSETT_a3") ? 1 : 0);
            preferences.put("on_install_scan", settings.isEnabled(
                    "ULSETT_a1") ? 1 : 0);

            JSONObject privacyFlags = new JSONObject();
            privacyFlags.put("qos_component_telemetry", settings.isEnabled(
                    "ULSETT_a5") ? 1 : 0);
            privacyFlags.put("qos_service_telemetry", settings.isEnabled(
                    "ULSETT_a6") ? 1 : 0);
            privacyFlags.put("crash_trace", settings.isEnabled(
                    "ULSETT_a7") ? 1 : 0);
            privacyFlags.put("crash_dump", settings.isEnabled(
                    "ULSETT_a8") ? 1 : 0);
            privacyFlags.put("metadata", settings.isEnabled(
                    "ULSETT_a9") ? 1 : 0);
            privacyFlags.put("application_files", settings.isEnabled(
                    "ULSETT_a10") ? 1 : 0);
            privacyFlags.put("data_files", settings.isEnabled(
                    "ULSETT_a16") ? 1 : 0);
            privacyFlags.put("3rd_party_hash_lookup", settings.isEnabled(
                    "ULSETT_a17") ? 1 : 0);
            privacyFlags.put("3rd_party_cloud_upload", settings.isEnabled(
                    "ULSETT_a18") ? 1 : 0);

            // Privacy flags nest inside preferences, not at the top level.
            preferences.put("privacy_flags", privacyFlags);

            body.put("preferences", preferences);

            body.put("test_call", settings.isEnabled("ULSETT_a4") ? 1 : 0);

            body.put("scanned_files_on_install", telemetryReport.scannedFilesOnInstall);
            body.put("scanned_files_on_idle", telemetryReport.scannedFilesOnIdle);
            body.put("scanned_files_on_memcard_insert", telemetryReport.scannedFilesOnMemcardInsert);
            body.put("scanned_files_on_apicall", telemetryReport.scannedFilesOnApicall);
            body.put("scanned_files_on_reboot", telemetryReport.scannedFilesOnReboot);

            JSONObject infections = new JSONObject();
            infections.put("malware", telemetryReport.malwareCount);
            infections.put("pua", telemetryReport.puaCount);

            body.put("infections", infections);

            // Each statistics object supplies its own JSON; karma_sdk comes from write, the rest
            // from toJson.
            body.put("scan_verdicts", telemetryReport.scanVerdicts.toJson());
            body.put("lorsp_frs", telemetryReport.networkStats.toJson());
            body.put("karma_sdk", telemetryReport.karmaSdkStats.write());
            body.put("scanbox", telemetryReport.scanboxStats.toJson());
            body.put("mind", telemetryReport.mindStats.toJson());
            body.put("doorman", telemetryReport.doormanStats.toJson());

            JSONObject idleScan = new JSONObject();
            idleScan.put("interval_hist", telemetryReport.intervalHist.toJson());
            idleScan.put("wait_hist", telemetryReport.waitHist.toJson());
            body.put("idle_scan", idleScan);

            // Without an executor nothing can be sent and the report counts as failed.
            RequestExecutor executor = AuthManager2.getInstance();
            if (executor == null) {
                return false;
            }
            Future<Integer> request = executor.submit(new TelemetryRequest(body));
            // Blocks the calling thread for up to four minutes; a timeout ends as false.
            int httpCode = request.get(4, TimeUnit.MINUTES);
            // Only a result of 0 counts as success.
            return httpCode == 0;
        } catch (JSONException | InterruptedException | ExecutionException | TimeoutException ex) {
            if (ex instanceof InterruptedException) {
                // Restores the interrupt status cleared by the wait so callers can still see it.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }
}
