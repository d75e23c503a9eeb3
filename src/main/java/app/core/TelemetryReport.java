package app.core;

import android.content.Context;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.Vector;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Moved unchanged out of TelemetrySettings (was its nested TelemetryReport: the Ultralight scan telemetry report). */
public final class TelemetryReport {
        /**
         * These per-file-type counters appear in neither save() nor parse(). They live only in
         * memory and are carried between reports only by merge().
         */
        private long elfCount;
        private long jarCount;
        private long flashCount;
        private long javaCount;
        private long peCount;
        private long eicarCount;
        private long apkCount;
        private long pdfCount;
        private long mediaFtypCount;
        private long jpegCount;
        private long otherFileCount;
        private long pngCount;
        private long gifCount;
        public long malwareCount;
        public long puaCount;
        public Date date;
        public Date startTime;
        public long scannedFilesOnApicall;
        public long scannedFilesOnIdle;
        public long scannedFilesOnInstall;
        public long scannedFilesOnMemcardInsert;
        public long scannedFilesOnReboot;
        public NetworkStatsHolder.NetworkStats networkStats;
        public KarmaSdkStats karmaSdkStats;
        public ScanboxStats scanboxStats;
        public MindStats mindStats;
        public ServerStatsFactory.RequestStats doormanStats;
        public ScanVerdicts scanVerdicts;
        public StatsFactory.SizeCounters intervalHist;
        public SignInApi waitHist;
        public UUID uuid;

        /**
         * Leaves every nested stats object null. A report built this way cannot be passed to
         * record(), save() or merge(), all of which dereference those objects.
         */
        private TelemetryReport() {
        }


        /**
         * Every nested stats object is created here, so record(), merge() and save() can reach
         * into them without null checks.
         */
        public TelemetryReport(UUID uuid, Date start_time) {
            this.uuid = uuid;
            // The Date is cloned, so later changes to the caller's object do not move this
            // report's start time. A null start_time throws here.
            startTime = (Date) start_time.clone();
            networkStats = new NetworkStatsHolder.NetworkStats();
            karmaSdkStats = new KarmaSdkStats();
            scanboxStats = new ScanboxStats();
            mindStats = new MindStats();
            doormanStats = new ServerStatsFactory.RequestStats();
            scanVerdicts = new ScanVerdicts();
            intervalHist = new StatsFactory.SizeCounters();
            waitHist = new SignInApi();
        }


        /**
         * Rebuilds a report from the JSON written by save(). It returns null rather than throwing
         * on these failures: malformed JSON, a wrong "type" tag, an unparsable "start_time", or
         * any required key that is missing or not a number. Only "uuid" is optional. Each key read
         * below must match what save() and the toJson()/write()/load() pairs of the stats objects
         * produce.
         */
        private static TelemetryReport parse(String data) {
            JSONTokener json = new JSONTokener(data);
            JSONObject json_data;
            try {
                json_data = (JSONObject) ((Object) json.nextValue());
            } catch (JSONException ex) {
                ex.getMessage();
                return null;
            }
            try {
                // The tag must equal the one save() writes. Changing it in one place but not the
                // other makes load() discard every stored report and start from zero.
                if (!json_data.getString("type").equals("ul-telemetry-v5")) {
                    return null;
                }
                // The pattern puts a colon, not a dot, before the milliseconds and is fixed to
                // UTC. It must stay identical to the formatter in save(), or a saved start time
                // will no longer parse.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date start_time;
                try {
                    start_time = dateFormat.parse(json_data.getString("start_time"));
                } catch (ParseException ex) {
                    ex.getMessage();
                    return null;
                } catch (JSONException ex) {
                    ex.getMessage();
                    return null;
                }

                try {
                    // A report saved without a "uuid" gets a fresh random one, so its identity
                    // changes on every load until it is saved again.
                    UUID uuid = UUID.fromString(json_data.optString("uuid", UUID.randomUUID().toString()));
                    TelemetryReport report = new TelemetryReport(uuid, start_time);
                    report.scannedFilesOnInstall = json_data.getLong("scanned_files_on_install");
                    report.scannedFilesOnIdle = json_data.getLong("scanned_files_on_idle");
                    report.scannedFilesOnMemcardInsert = json_data.getLong("scanned_files_on_memcard_insert");
                    report.scannedFilesOnApicall = json_data.getLong("scanned_files_on_apicall");
                    report.scannedFilesOnReboot = json_data.getLong("scanned_files_on_reboot");
                    JSONObject json_data1 = json_data.getJSONObject("infections");
                    report.malwareCount = json_data1.getLong("malware");
                    report.puaCount = json_data1.getLong("pua");

                    // Each alias below is the same object the constructor placed in the report, so
                    // assigning its fields fills the report in place.
                    ScanVerdicts scanVerdicts = report.scanVerdicts;
                    json_data1 = json_data.getJSONObject("scan_verdicts");
                    scanVerdicts.cacheClean = json_data1.getLong("cache_clean");
                    scanVerdicts.cache101 = json_data1.getLong("cache_101");
                    scanVerdicts.cacheNoDetection = json_data1.getLong("cache_no_detection");
                    scanVerdicts.cacheDetection = json_data1.getLong("cache_detection");
                    scanVerdicts.orspClean = json_data1.getLong("orsp_clean");
                    scanVerdicts.orsp101 = json_data1.getLong("orsp_101");
                    scanVerdicts.orspDetection = json_data1.getLong("orsp_detection");
                    scanVerdicts.karmaClean = json_data1.getLong("karma_clean");
                    scanVerdicts.karma101 = json_data1.getLong("karma_101");
                    scanVerdicts.karmaDetection = json_data1.getLong("karma_detection");
                    scanVerdicts.scanboxDetection = json_data1.getLong("scanbox_detection");
                    scanVerdicts.scanboxNoDetection = json_data1.getLong("scanbox_no_detection");
                    scanVerdicts.scanboxTooLarge = json_data1.getLong("scanbox_too_large");
                    scanVerdicts.scanboxIdleSizeExceeded = json_data1.getLong("scanbox_idle_size_exceeded");

                    NetworkStatsHolder.NetworkStats networkStats = report.networkStats;
                    json_data1 = json_data.getJSONObject("lorsp_frs");
                    networkStats.queries = json_data1.getLong("queries");
                    networkStats.txBytes = json_data1.getLong("tx_bytes");
                    networkStats.rxBytes = json_data1.getLong("rx_bytes");
                    networkStats.errors = json_data1.getLong("errors");
                    networkStats.timeouts = json_data1.getLong("timeouts");
                    // Histograms restore themselves from their nested JSON object through load().
                    // The matching output comes from each stats object's toJson().
                    networkStats.rttHist.load(json_data1.getJSONObject("rtt_hist"));

                    KarmaSdkStats karmaSdkStats = report.karmaSdkStats;
                    json_data1 = json_data.getJSONObject("karma_sdk");
                    karmaSdkStats.PlaybackStateCompat$CustomAction = json_data1.getLong("files_scanned");
                    karmaSdkStats.ParcelableVolumeInfo = json_data1.getLong("queries");
                    karmaSdkStats.PlaybackStateCompat = json_data1.getLong("errors");
                    karmaSdkStats.ComponentActivity = json_data1.getLong("initialization_errors");
                    karmaSdkStats.ResultReceiver.load(json_data1.getJSONObject("rtt_hist"));
                    karmaSdkStats.RatingCompat.load(json_data1.getJSONObject("error_codes"));

                    ScanboxStats scanboxStats = report.scanboxStats;
                    // The scanbox counters and its "rtt_hist" come straight from the "scanbox"
                    // object. Only "error_summary" and "return_codes" are nested one level deeper.
                    json_data1 = json_data.getJSONObject("scanbox");

                    ScanboxCounters scanner = scanboxStats.scanbox;
                    scanner.totalQueries = json_data1.getLong("total_queries");
                    scanner.txBytes = json_data1.getLong("tx_bytes");
                    scanner.rxBytes = json_data1.getLong("rx_bytes");
                    scanner.totalErrors = json_data1.getLong("total_errors");
                    scanner.timeouts = json_data1.getLong("timeouts");
                    scanner.skeletonQueries = json_data1.getLong("skeleton_queries");

                    scanboxStats.rttHist.load(json_data1.getJSONObject("rtt_hist"));

                    NetworkErrorStats errorCounts = scanboxStats.errors;
                    JSONObject json_data2 = json_data1.getJSONObject("error_summary");
                    errorCounts.cancelled = json_data2.getLong("cancelled");
                    errorCounts.cant_connect = json_data2.getLong("cant_connect");
                    errorCounts.server_not_trusted = json_data2.getLong("server_not_trusted");
                    errorCounts.no_content = json_data2.getLong("no_content");
                    errorCounts.unexpected_100 = json_data2.getLong("unexpected_100");
                    errorCounts.unexpected_close = json_data2.getLong("unexpected_close");
                    errorCounts.malformed_reply = json_data2.getLong("malformed_reply");
                    errorCounts.read_timeout = json_data2.getLong("read_timeout");
                    errorCounts.scan_returned_error = json_data2.getLong("scan_returned_error");
                    ReturnCodeCounters returnCodes = scanboxStats.returnCodes;
                    json_data2 = json_data1.getJSONObject("return_codes");
                    returnCodes.code100 = json_data2.getLong("100");
                    returnCodes.code200 = json_data2.getLong("200");
                    returnCodes.code202 = json_data2.getLong("202");
                    returnCodes.code204 = json_data2.getLong("204");
                    returnCodes.code399 = json_data2.getLong("399");
                    returnCodes.code400 = json_data2.getLong("400");
                    returnCodes.code401 = json_data2.getLong("401");
                    returnCodes.code408 = json_data2.getLong("408");
                    returnCodes.code413 = json_data2.getLong("413");
                    returnCodes.code429 = json_data2.getLong("429");
                    returnCodes.code503 = json_data2.getLong("503");
                    returnCodes.code5xx = json_data2.getLong("5xx");
                    returnCodes.codeUnknown = json_data2.getLong("unknown");

                    MindStats mindStats1 = report.mindStats;
                    json_data1 = json_data.getJSONObject("mind");
                    // Field names here are used as they stand. Each is paired with the JSON key
                    // read on its line, and save() and merge() must keep the same pairing.
                    FsRpcCounters fsRpc = mindStats1.counters;
                    fsRpc.write = json_data1.getLong("total_queries");
                    fsRpc.MediaMetadataCompat = json_data1.getLong("tx_bytes");
                    fsRpc.IconCompatParcelizer = json_data1.getLong("rx_bytes");
                    fsRpc.read = json_data1.getLong("total_errors");
                    fsRpc.RemoteActionCompatParcelizer = json_data1.getLong("timeouts");
                    fsRpc.MediaBrowserCompat$CustomActionResultReceiver = json_data1.getLong("skeleton_queries");

                    mindStats1.rttHist.load(json_data1.getJSONObject("rtt_hist"));

                    ConnectionStatistics errorCounts1 = mindStats1.connection;
                    json_data2 = json_data1.getJSONObject("error_summary");
                    errorCounts1.cancelled = json_data2.getLong("cancelled");
                    errorCounts1.cantConnect = json_data2.getLong("cant_connect");
                    errorCounts1.serverNotTrusted = json_data2.getLong("server_not_trusted");
                    errorCounts1.noContent = json_data2.getLong("no_content");
                    errorCounts1.expired = json_data2.getLong("expired");
                    errorCounts1.unexpectedClose = json_data2.getLong("unexpected_close");
                    errorCounts1.malformedReply = json_data2.getLong("malformed_reply");
                    errorCounts1.readTimeout = json_data2.getLong("read_timeout");
                    errorCounts1.scanReturnedError = json_data2.getLong("scan_returned_error");

                    // "malformed_reply_details" sits inside the mind "error_summary" object, not
                    // directly under "mind".
                    R.iF missingErrors = errorCounts1.malformedReplyDetails;
                    JSONObject json_data3 = json_data2.getJSONObject("malformed_reply_details");
                    missingErrors.MediaDescriptionCompat = json_data3.getLong("preview_empty");
                    missingErrors.MediaBrowserCompat$ItemReceiver = json_data3.getLong("preview_no_action_no_result");
                    missingErrors.MediaBrowserCompat$MediaItem = json_data3.getLong("preview_not_json");
                    missingErrors.RemoteActionCompatParcelizer = json_data3.getLong("final_empty");
                    missingErrors.MediaBrowserCompat$CustomActionResultReceiver = json_data3.getLong("final_no_result");
                    missingErrors.write = json_data3.getLong("final_has_action_no_result");
                    missingErrors.read = json_data3.getLong("final_has_action_has_result");
                    missingErrors.MediaMetadataCompat = json_data3.getLong("final_not_json");

                    // The mind return codes are restored wholesale through load(), unlike the
                    // scanbox codes, which are read key by key.
                    mindStats1.returnCodes.load(json_data1.getJSONObject("return_codes"));

                    ServerStatsFactory.RequestStats doormanStats = report.doormanStats;
                    json_data1 = json_data.getJSONObject("doorman");
                    doormanStats.queries = json_data1.getLong("queries");
                    doormanStats.timeouts = json_data1.getLong("timeouts");
                    doormanStats.errors = json_data1.getLong("errors");

                    // Both aliases below refer to the same doormanStats object. The "return_codes"
                    // and "query_exceptions" sub-objects are flattened into its fields.
                    ServerStatsFactory.RequestStats errorCounts2 = doormanStats;
                    json_data2 = json_data1.getJSONObject("return_codes");
                    errorCounts2.code200 = json_data2.getLong("200");
                    errorCounts2.code400 = json_data2.getLong("400");
                    errorCounts2.code401 = json_data2.getLong("401");
                    errorCounts2.code403 = json_data2.getLong("403");
                    errorCounts2.code429 = json_data2.getLong("429");
                    errorCounts2.code5xx = json_data2.getLong("5xx");
                    errorCounts2.codeOther = json_data2.getLong("other");

                    ServerStatsFactory.RequestStats queryErrors = doormanStats;
                    json_data2 = json_data1.getJSONObject("query_exceptions");
                    queryErrors.socketTimeoutExceptions = json_data2.getLong("socket_timeout_exceptions");
                    queryErrors.socketExceptions = json_data2.getLong("socket_exceptions");
                    queryErrors.endOfFileExceptions = json_data2.getLong("end_of_file_exceptions");
                    queryErrors.keyManagementExceptions = json_data2.getLong("key_management_exceptions");
                    queryErrors.noSuchAlgorithmExceptions = json_data2.getLong("no_such_algorithm_exceptions");
                    queryErrors.certificateExceptions = json_data2.getLong("certificate_exceptions");
                    queryErrors.nullpointerExceptions = json_data2.getLong("nullpointer_exceptions");
                    queryErrors.otherExceptions = json_data2.getLong("other_exceptions");
                    queryErrors.indexOutOfBoundsExceptions = json_data2.getLong("index_out_of_bounds_exceptions");

                    // "wait_hist" is nested inside "idle_scan" next to "interval_hist". json_data1
                    // is rebound to the "idle_scan" object first, and then to "wait_hist" itself.
                    json_data1 = json_data.getJSONObject("idle_scan");
                    StatsFactory.SizeCounters interval_hist = report.intervalHist;
                    json_data2 = json_data1.getJSONObject("interval_hist");
                    interval_hist.counter0 = json_data2.getLong("0");
                    interval_hist.counter28 = json_data2.getLong("28");
                    interval_hist.counter52 = json_data2.getLong("52");
                    interval_hist.counter76 = json_data2.getLong("76");
                    interval_hist.counter124 = json_data2.getLong("124");
                    interval_hist.counter172 = json_data2.getLong("172");

                    SignInApi wait_hist = report.waitHist;
                    json_data1 = json_data1.getJSONObject("wait_hist");
                    wait_hist.option0 = json_data1.getLong("0");
                    wait_hist.option1 = json_data1.getLong("1");
                    wait_hist.option2 = json_data1.getLong("2");
                    wait_hist.option4 = json_data1.getLong("4");
                    wait_hist.option8 = json_data1.getLong("8");
                    wait_hist.option16 = json_data1.getLong("16");

                    return report;

                } catch (JSONException ex) {
                    ex.getMessage();
                    return null;
                }
            } catch (JSONException ex) {
                ex.getMessage();
                return null;
            }
        }

        /**
         * Never returns null. If nothing usable is stored under "ULSETT_z28", or the stored text
         * fails parse(), it starts a fresh report with a new random UUID and the current time, and
         * the old counters are dropped.
         */
        public static TelemetryReport load() {
            UltralightSettings settings = UltralightSettings.getInstance();
            String stored_report = settings.getString("ULSETT_z28");
            TelemetryReport report = parse(stored_report);
            if (report == null) {
                report = new TelemetryReport(UUID.randomUUID(), new Date());
            }
            return report;
        }

        /**
         * Adds one scan's results to the running totals. Every switch below keys on enum ordinals,
         * so reordering or inserting constants in those enums silently shifts which counter is
         * incremented. Ordinals with no case are ignored: for the trigger, anything past 4; for
         * the detection type, anything other than 2 or 3.
         */
        public final void record(ScanContext card) {
            // what triggered the scan
            switch (card.trigger.ordinal()) {
                case 0:
                    ++this.scannedFilesOnInstall;
                    break;
                case 1:
                    ++this.scannedFilesOnIdle;
                    break;
                case 2:
                    ++this.scannedFilesOnApicall;
                    break;
                case 3:
                    ++this.scannedFilesOnMemcardInsert;
                    break;
                case 4:
                    ++this.scannedFilesOnReboot;
                    break;
            }
            // Only ordinals 2 and 3 are counted. Every other detection type leaves both infection
            // counters unchanged.
            switch (card.verdict.ordinal()) {
                case 2:
                    ++this.malwareCount;
                    break;

                case 3:
                    ++this.puaCount;
                    break;
            }

            // Each block below runs only when its part of the scan context is present. A null part
            // adds nothing.
            UsageStats usage_stats = card.usageStats;
            if (usage_stats != null) {
                NetworkStatsHolder.NetworkStats network_stats = this.networkStats;
                network_stats.queries += usage_stats.count;
                network_stats.txBytes += usage_stats.totalTime;
                network_stats.rxBytes += usage_stats.totalSize;
                network_stats.errors += usage_stats.errorCount;
                network_stats.timeouts += usage_stats.timeoutCount;

                network_stats.rttHist.record(usage_stats.ids);
            }

            BlockStats karma_stats = card.blockStats;
            if (karma_stats != null) {
                KarmaSdkStats karma_sdk_stats = this.karmaSdkStats;
                // Incremented once per scan that has karma stats, not by a value taken from them.
                // It is the field that parse() loads from "files_scanned".
                ++karma_sdk_stats.PlaybackStateCompat$CustomAction;
                karma_sdk_stats.ParcelableVolumeInfo += karma_stats.total;
                karma_sdk_stats.PlaybackStateCompat += karma_stats.nonZeroCount;
                karma_sdk_stats.ComponentActivity += karma_stats.negativeCount;
                karma_sdk_stats.ResultReceiver.record(karma_stats.longValues);
                karma_sdk_stats.RatingCompat.record(karma_stats.intValues);
            }

            LocalScanResult local_result = card.localResult;
            if (local_result != null) {
                ScanboxStats scanbox_stats = this.scanboxStats;
                ScanboxCounters scanbox = scanbox_stats.scanbox;
                scanbox.totalQueries += local_result.count;
                scanbox.txBytes += local_result.totalTime;
                scanbox.rxBytes += local_result.totalSize;
                scanbox.totalErrors += local_result.errorCount;
                scanbox.timeouts += local_result.timeoutCount;
                scanbox.skeletonQueries += local_result.successCount;
                // The counters object and the stats object each keep their own rttHist. This one
                // is fed from the whole local result, and the one two lines down from its rttHist.
                // merge() combines both.
                scanbox.rttHist.record(local_result);

                scanbox_stats.rttHist.record(local_result.ids);
                scanbox_stats.errors.addResult(local_result);

                ReturnCodeCounters return_codes = scanbox_stats.returnCodes;
                // Codes are unboxed as they are read, so the list must not hold null.
                Iterator<Integer> iterator = local_result.statusCodes.iterator();
                while (iterator.hasNext()) {
                    int code = (int) (Integer) iterator.next();
                    switch (code) {
                        // -1 is skipped without touching any counter. Codes from 500 to 599 go to
                        // code5xx, except 503, which has its own counter. Any other unlisted code
                        // goes to codeUnknown. For example, [200, -1, 502, 503, 404] adds one each
                        // to code200, code5xx, code503 and codeUnknown.
                        case -1:
                            break;
                        case 100:
                            ++return_codes.code100;
                            break;
                        case 200:
                            ++return_codes.code200;
                            break;
                        case 202:
                            ++return_codes.code202;
                            break;
                        case 204:
                            ++return_codes.code204;
                            break;
                        case 429:
                            ++return_codes.code429;
                            break;
                        case 503:
                            ++return_codes.code503;
                            break;
                        case 399:
                            ++return_codes.code399;
                            break;
                        case 400:
                            ++return_codes.code400;
                            break;
                        case 401:
                            ++return_codes.code401;
                            break;
                        case 408:
                            ++return_codes.code408;
                            break;
                        case 413:
                            ++return_codes.code413;
                            break;
                        default:
                            if (code >= 500 && code <= 599) {
                                ++return_codes.code5xx;
                            } else {
                                ++return_codes.codeUnknown;
                            }
                            break;
                    }
                }
            }

            CloudScanResult cloud_result = card.cloudResult;
            if (cloud_result != null) {
                MindStats mind_stats = this.mindStats;
                FsRpcCounters fsrpc = mind_stats.counters;
                fsrpc.write += cloud_result.count;
                fsrpc.MediaMetadataCompat += cloud_result.totalTime;
                fsrpc.IconCompatParcelizer += cloud_result.totalSize;
                fsrpc.read += cloud_result.errorCount;
                fsrpc.RemoteActionCompatParcelizer += cloud_result.timeoutCount;
                fsrpc.MediaBrowserCompat$CustomActionResultReceiver += cloud_result.successCount;
                mind_stats.rttHist.record(cloud_result.ids);

                ConnectionStatistics errors = mind_stats.connection;
                Iterator<Karma.ScanErrorKind> iterator = cloud_result.errorKinds.iterator();
                while (iterator.hasNext()) {
                    // Ordinal 0 and anything past 8 are not counted. No error kind feeds
                    // scanReturnedError; that counter is driven only by the return codes below.
                    switch (iterator.next().ordinal()) {
                        case 1:
                            errors.cancelled += 1;
                            break;
                        case 2:
                            errors.cantConnect += 1;
                            break;
                        case 3:
                            errors.serverNotTrusted += 1;
                            break;
                        case 4:
                            errors.noContent += 1;
                            break;
                        case 5:
                            errors.expired += 1;
                            break;
                        case 6:
                            errors.unexpectedClose += 1;
                            break;
                        case 7:
                            errors.malformedReply += 1;
                            break;
                        case 8:
                            errors.readTimeout += 1;
                            break;
                    }
                }
                Iterator<Integer> iterator1 = cloud_result.statusCodes.iterator();
                while (iterator1.hasNext()) {
                    int code = (int) (Integer) iterator1.next();
                    // Counts every code of 400 or more except 401, 413 and 429. For example, 400,
                    // 404, 500 and 503 each add one, while 399, 401, 413 and 429 add nothing.
                    if (code >= 400 && code != 401 && code != 413 && code != 429) {
                        errors.scanReturnedError += 1;
                    }
                }

                R.iF malformed_reply_details = errors.malformedReplyDetails;
                Iterator<Karma.ReplyErrorKind> iterator2 = cloud_result.replyErrorKinds.iterator();
                while (iterator2.hasNext()) {

                    // Ordinal 0 and anything past 8 are not counted.
                    switch (iterator2.next().ordinal()) {
                        case 1:
                            malformed_reply_details.MediaBrowserCompat$ItemReceiver += 1;
                            break;
                        case 2:
                            malformed_reply_details.MediaDescriptionCompat += 1;
                            break;
                        case 3:
                            malformed_reply_details.MediaBrowserCompat$MediaItem += 1;
                            break;
                        case 4:
                            malformed_reply_details.MediaBrowserCompat$CustomActionResultReceiver += 1;
                            break;
                        case 5:
                            malformed_reply_details.write += 1;
                            break;
                        case 6:
                            malformed_reply_details.read += 1;
                            break;
                        case 7:
                            malformed_reply_details.RemoteActionCompatParcelizer += 1;
                            break;
                        case 8:
                            malformed_reply_details.MediaMetadataCompat += 1;
                            break;
                    }
                }
                // The same codes are also passed in full to returnCodes.record(), separately from
                // the error-summary count above.
                mind_stats.returnCodes.record(cloud_result.statusCodes);
            }

            // The doorman counters are updated only when the scan carries a doorman event.
            ServerStatsFactory.RequestStats doorman_stats = this.doormanStats;
            DoormanMonitor.DoormanEvent doorman_event = card.doormanEvent;
            if (doorman_event != null) {
                // DoormanEvent keeps its counters under the names of its constructor slots, in the
                // order the report reads them (requests = queries, failures = timeouts, ...).
                doorman_stats.queries += doorman_event.requests;
                doorman_stats.timeouts += doorman_event.failures;
                doorman_stats.errors += doorman_event.errors;

                doorman_stats.socketTimeoutExceptions += doorman_event.bytesSent;
                doorman_stats.socketExceptions += doorman_event.reserved1;
                doorman_stats.endOfFileExceptions += doorman_event.bytesReceived;
                doorman_stats.keyManagementExceptions += doorman_event.reserved2;
                doorman_stats.noSuchAlgorithmExceptions += doorman_event.reserved3;
                doorman_stats.certificateExceptions += doorman_event.reserved4;
                doorman_stats.nullpointerExceptions += doorman_event.durationMs;
                doorman_stats.otherExceptions += doorman_event.retries;
                doorman_stats.indexOutOfBoundsExceptions += doorman_event.dataSize;

                Iterator<Integer> iterator = doorman_event.responseCodes.iterator();
                while (iterator.hasNext()) {
                    int code = (int) (Integer) iterator.next();
                    switch (code) {
                        // -1 is skipped. Codes 200, 400, 401, 403 and 429 have their own counters,
                        // 500 to 599 go to code5xx, and everything else goes to codeOther. For
                        // example, 404 and 302 both land in codeOther.
                        case -1:
                            break;
                        case 200:
                            ++doorman_stats.code200;
                            break;
                        case 400:
                            ++doorman_stats.code400;
                            break;
                        case 401:
                            ++doorman_stats.code401;
                            break;
                        case 403:
                            ++doorman_stats.code403;
                            break;
                        case 429:
                            ++doorman_stats.code429;
                            break;
                        default:
                            if (code >= 500 && code <= 599) {
                                ++doorman_stats.code5xx;
                            } else {
                                ++doorman_stats.codeOther;
                            }
                            break;
                    }
                }
            }

            ScanVerdicts scan_verdicts = this.scanVerdicts;
            // Ordinal 0 and anything past 14 increment no verdict counter.
            switch (card.source.ordinal()) {
                case 1:
                    ++scan_verdicts.cacheClean;
                    break;
                case 2:
                    ++scan_verdicts.cache101;
                    break;
                case 3:
                    ++scan_verdicts.cacheNoDetection;
                    break;
                case 4:
                    ++scan_verdicts.cacheDetection;
                    break;
                case 5:
                    ++scan_verdicts.orspClean;
                    break;
                case 6:
                    ++scan_verdicts.orsp101;
                    break;
                case 7:
                    ++scan_verdicts.orspDetection;
                    break;
                case 8:
                    ++scan_verdicts.karmaClean;
                    break;
                case 9:
                    ++scan_verdicts.karma101;
                    break;
                case 10:
                    ++scan_verdicts.karmaDetection;
                    break;
                case 11:
                    ++scan_verdicts.scanboxDetection;
                    break;
                case 12:
                    ++scan_verdicts.scanboxNoDetection;
                    break;
                case 13:
                    ++scan_verdicts.scanboxTooLarge;
                    break;
                case 14:
                    ++scan_verdicts.scanboxIdleSizeExceeded;
                    break;

            }

            // A null file type counts nowhere, not even as an other file type.
            String file_type = card.fileType;
            if (file_type != null) {
                switch (file_type.toUpperCase(Locale.US)) {
                    case "JAR":
                        ++this.jarCount;
                        break;
                    case "PE":
                        ++this.peCount;
                        break;
                    case "JAVA":
                        ++this.javaCount;
                        break;
                    case "PDF":
                        ++this.pdfCount;
                        break;
                    case "FLASH":
                        ++this.flashCount;
                        break;
                    // Because of the double count, otherFileCount is not the number of files that
                    // matched no case.
                    case "MEDIA_FTYP":
                        ++this.mediaFtypCount;
                        // also counted as an other file type
                        ++this.otherFileCount;
                        break;
                    case "ELF":
                        ++this.elfCount;
                        break;
                    case "APK":
                        ++this.apkCount;
                        break;
                    case "EICAR":
                        ++this.eicarCount;
                        break;
                    case "PNG":
                        ++this.pngCount;
                        break;
                    case "JPEG":
                        ++this.jpegCount;
                        break;
                    case "GIF":
                        ++this.gifCount;
                        break;
                    default:
                        ++this.otherFileCount;
                        break;
                }
            }
        }

        /**
         * Overwrites the stored report under "ULSETT_z28" with pretty-printed JSON at an indent of
         * 4. On a JSONException the stack trace is printed and nothing is written, so the
         * previously stored value stays. this.uuid and this.startTime must be non-null.
         */
        public final void save() {
            UltralightSettings settings = UltralightSettings.getInstance();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "ul-telemetry-v5");
                jsonObject.put("uuid", this.uuid.toString());
                // This must stay identical to the formatter in parse(), or the next load() will
                // reject the report and reset the counters.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                jsonObject.put("start_time", dateFormat.format(this.startTime));
                jsonObject.put("scanned_files_on_install", this.scannedFilesOnInstall);
                jsonObject.put("scanned_files_on_idle", this.scannedFilesOnIdle);
                jsonObject.put("scanned_files_on_memcard_insert", this.scannedFilesOnMemcardInsert);
                jsonObject.put("scanned_files_on_apicall", this.scannedFilesOnApicall);
                jsonObject.put("scanned_files_on_reboot", this.scannedFilesOnReboot);
                JSONObject infectionsData = new JSONObject();
                infectionsData.put("malware", this.malwareCount);
                infectionsData.put("pua", this.puaCount);
                jsonObject.put("infections", infectionsData);
                jsonObject.put("scan_verdicts", this.scanVerdicts.toJson());
                jsonObject.put("lorsp_frs", this.networkStats.toJson());
                jsonObject.put("karma_sdk", this.karmaSdkStats.write());
                jsonObject.put("scanbox", this.scanboxStats.toJson());
                jsonObject.put("mind", this.mindStats.toJson());
                jsonObject.put("doorman", this.doormanStats.toJson());
                JSONObject idleScanData = new JSONObject();
                idleScanData.put("interval_hist", this.intervalHist.toJson());
                idleScanData.put("wait_hist", this.waitHist.toJson());
                jsonObject.put("idle_scan", idleScanData);
                // An indent of 4 only affects formatting. parse() reads the result the same either
                // way.
                settings.putString("ULSETT_z28", jsonObject.toString(4));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Adds every counter of other into this report. Both reports must have all nested stats
         * objects in place, so build them with the public constructor, parse() or load(). This
         * report keeps its own uuid.
         */
        public final void merge(TelemetryReport other) {
            // The start time is replaced by other's, not the earlier of the two. After this line
            // both reports refer to the same Date object.
            this.startTime = other.startTime;
            this.scannedFilesOnInstall += other.scannedFilesOnInstall;
            this.scannedFilesOnIdle += other.scannedFilesOnIdle;
            this.scannedFilesOnMemcardInsert += other.scannedFilesOnMemcardInsert;
            this.scannedFilesOnApicall += other.scannedFilesOnApicall;
            this.scannedFilesOnReboot += other.scannedFilesOnReboot;
            this.malwareCount += other.malwareCount;
            this.puaCount += other.puaCount;
            this.apkCount += other.apkCount;
            this.peCount += other.peCount;
            this.eicarCount += other.eicarCount;
            this.elfCount += other.elfCount;
            this.jarCount += other.jarCount;
            this.javaCount += other.javaCount;
            this.pdfCount += other.pdfCount;
            this.pngCount += other.pngCount;
            this.flashCount += other.flashCount;
            this.mediaFtypCount += other.mediaFtypCount;
            this.otherFileCount += other.otherFileCount;
            this.gifCount += other.gifCount;
            this.jpegCount += other.jpegCount;
            NetworkStatsHolder.NetworkStats networkStats = this.networkStats;
            NetworkStatsHolder.NetworkStats otherStats = other.networkStats;
            networkStats.queries += otherStats.queries;
            networkStats.txBytes += otherStats.txBytes;
            networkStats.rxBytes += otherStats.rxBytes;
            networkStats.errors += otherStats.errors;
            networkStats.timeouts += otherStats.timeouts;
            // Histograms are combined through their own merge(), not field by field.
            networkStats.rttHist.merge(otherStats.rttHist);

            KarmaSdkStats karmaStats = this.karmaSdkStats;
            KarmaSdkStats otherKarmaStats = other.karmaSdkStats;
            karmaStats.PlaybackStateCompat$CustomAction += otherKarmaStats.PlaybackStateCompat$CustomAction;
            karmaStats.ParcelableVolumeInfo += otherKarmaStats.ParcelableVolumeInfo;
            karmaStats.PlaybackStateCompat += otherKarmaStats.PlaybackStateCompat;
            karmaStats.ComponentActivity += otherKarmaStats.ComponentActivity;
            karmaStats.ResultReceiver.merge(otherKarmaStats.ResultReceiver);
            karmaStats.RatingCompat.merge(otherKarmaStats.RatingCompat);

            ScanboxStats thisScanboxStats = this.scanboxStats;
            ScanboxStats otherScannboxStats = other.scanboxStats;

            ScanboxCounters thisScanbox = thisScanboxStats.scanbox;
            ScanboxCounters otherScanbox = otherScannboxStats.scanbox;
            thisScanbox.totalQueries += otherScanbox.totalQueries;
            thisScanbox.txBytes += otherScanbox.txBytes;
            thisScanbox.rxBytes += otherScanbox.rxBytes;
            thisScanbox.totalErrors += otherScanbox.totalErrors;
            thisScanbox.timeouts += otherScanbox.timeouts;
            thisScanbox.skeletonQueries += otherScanbox.skeletonQueries;
            thisScanbox.rttHist.merge(otherScanbox.rttHist);

            // This is the stats-level histogram, distinct from the counters-level one merged just
            // above.
            thisScanboxStats.rttHist.merge(otherScannboxStats.rttHist);
            thisScanboxStats.errors.add(otherScannboxStats.errors);

            ReturnCodeCounters thisScanboxReturnCodes = thisScanboxStats.returnCodes;
            ReturnCodeCounters otherScanboxReturnCodes = otherScannboxStats.returnCodes;
            thisScanboxReturnCodes.code100 += otherScanboxReturnCodes.code100;
            thisScanboxReturnCodes.code200 += otherScanboxReturnCodes.code200;
            thisScanboxReturnCodes.code202 += otherScanboxReturnCodes.code202;
            thisScanboxReturnCodes.code204 += otherScanboxReturnCodes.code204;
            thisScanboxReturnCodes.code399 += otherScanboxReturnCodes.code399;
            thisScanboxReturnCodes.code400 += otherScanboxReturnCodes.code400;
            thisScanboxReturnCodes.code401 += otherScanboxReturnCodes.code401;
            thisScanboxReturnCodes.code408 += otherScanboxReturnCodes.code408;
            thisScanboxReturnCodes.code413 += otherScanboxReturnCodes.code413;
            thisScanboxReturnCodes.code429 += otherScanboxReturnCodes.code429;
            thisScanboxReturnCodes.code503 += otherScanboxReturnCodes.code503;
            thisScanboxReturnCodes.code5xx += otherScanboxReturnCodes.code5xx;
            thisScanboxReturnCodes.codeUnknown += otherScanboxReturnCodes.codeUnknown;

            MindStats mindStats = this.mindStats;
            MindStats otherMindStats = other.mindStats;
            FsRpcCounters fsrpc = mindStats.counters;
            FsRpcCounters otherFsrpc = otherMindStats.counters;
            fsrpc.write += otherFsrpc.write;
            fsrpc.MediaMetadataCompat += otherFsrpc.MediaMetadataCompat;
            fsrpc.IconCompatParcelizer += otherFsrpc.IconCompatParcelizer;
            fsrpc.read += otherFsrpc.read;
            fsrpc.RemoteActionCompatParcelizer += otherFsrpc.RemoteActionCompatParcelizer;
            fsrpc.MediaBrowserCompat$CustomActionResultReceiver += otherFsrpc.MediaBrowserCompat$CustomActionResultReceiver;
            mindStats.rttHist.merge(otherMindStats.rttHist);

            ConnectionStatistics errors = mindStats.connection;
            ConnectionStatistics otherErrors = otherMindStats.connection;
            errors.cancelled += otherErrors.cancelled;
            errors.cantConnect += otherErrors.cantConnect;
            errors.serverNotTrusted += otherErrors.serverNotTrusted;
            errors.noContent += otherErrors.noContent;
            errors.expired += otherErrors.expired;
            errors.unexpectedClose += otherErrors.unexpectedClose;
            errors.malformedReply += otherErrors.malformedReply;
            errors.readTimeout += otherErrors.readTimeout;
            errors.scanReturnedError += otherErrors.scanReturnedError;

            R.iF thisMissingErrors = errors.malformedReplyDetails;
            R.iF otherMissingErrors = otherErrors.malformedReplyDetails;
            thisMissingErrors.MediaDescriptionCompat += otherMissingErrors.MediaDescriptionCompat;
            thisMissingErrors.MediaBrowserCompat$ItemReceiver += otherMissingErrors.MediaBrowserCompat$ItemReceiver;
            thisMissingErrors.MediaBrowserCompat$MediaItem += otherMissingErrors.MediaBrowserCompat$MediaItem;
            thisMissingErrors.RemoteActionCompatParcelizer += otherMissingErrors.RemoteActionCompatParcelizer;
            thisMissingErrors.MediaBrowserCompat$CustomActionResultReceiver += otherMissingErrors.MediaBrowserCompat$CustomActionResultReceiver;
            thisMissingErrors.write += otherMissingErrors.write;
            thisMissingErrors.read += otherMissingErrors.read;
            thisMissingErrors.MediaMetadataCompat += otherMissingErrors.MediaMetadataCompat;

            mindStats.returnCodes.merge(otherMindStats.returnCodes);

            ServerStatsFactory.RequestStats doormanStats = this.doormanStats;
            ServerStatsFactory.RequestStats otherDoormanStats = other.doormanStats;
            doormanStats.queries += otherDoormanStats.queries;
            doormanStats.timeouts += otherDoormanStats.timeouts;
            doormanStats.errors += otherDoormanStats.errors;

            doormanStats.socketTimeoutExceptions += otherDoormanStats.socketTimeoutExceptions;
            doormanStats.socketExceptions += otherDoormanStats.socketExceptions;
            doormanStats.endOfFileExceptions += otherDoormanStats.endOfFileExceptions;
            doormanStats.keyManagementExceptions += otherDoormanStats.keyManagementExceptions;
            doormanStats.noSuchAlgorithmExceptions += otherDoormanStats.noSuchAlgorithmExceptions;
            doormanStats.certificateExceptions += otherDoormanStats.certificateExceptions;
            doormanStats.nullpointerExceptions += otherDoormanStats.nullpointerExceptions;
            doormanStats.otherExceptions += otherDoormanStats.otherExceptions;
            doormanStats.indexOutOfBoundsExceptions += otherDoormanStats.indexOutOfBoundsExceptions;

            // The return codes merge into the same flattened doorman object as the exception
            // counters.
            doormanStats.code200 += otherDoormanStats.code200;
            doormanStats.code400 += otherDoormanStats.code400;
            doormanStats.code401 += otherDoormanStats.code401;
            doormanStats.code403 += otherDoormanStats.code403;
            doormanStats.code429 += otherDoormanStats.code429;
            doormanStats.code5xx += otherDoormanStats.code5xx;
            doormanStats.codeOther += otherDoormanStats.codeOther;

            ScanVerdicts scanVerdicts = this.scanVerdicts;
            ScanVerdicts otherVerdicts = other.scanVerdicts;
            scanVerdicts.cacheClean += otherVerdicts.cacheClean;
            scanVerdicts.cache101 += otherVerdicts.cache101;
            scanVerdicts.cacheNoDetection += otherVerdicts.cacheNoDetection;
            scanVerdicts.cacheDetection += otherVerdicts.cacheDetection;
            scanVerdicts.orspClean += otherVerdicts.orspClean;
            scanVerdicts.orsp101 += otherVerdicts.orsp101;
            scanVerdicts.orspDetection += otherVerdicts.orspDetection;
            scanVerdicts.karmaClean += otherVerdicts.karmaClean;
            scanVerdicts.karma101 += otherVerdicts.karma101;
            scanVerdicts.karmaDetection += otherVerdicts.karmaDetection;
            scanVerdicts.scanboxDetection += otherVerdicts.scanboxDetection;
            scanVerdicts.scanboxNoDetection += otherVerdicts.scanboxNoDetection;
            scanVerdicts.scanboxTooLarge += otherVerdicts.scanboxTooLarge;
            scanVerdicts.scanboxIdleSizeExceeded += otherVerdicts.scanboxIdleSizeExceeded;

            StatsFactory.SizeCounters idleScanIntervals = this.intervalHist;
            StatsFactory.SizeCounters otherIdleScanIntervals = other.intervalHist;
            idleScanIntervals.counter0 += otherIdleScanIntervals.counter0;
            idleScanIntervals.counter28 += otherIdleScanIntervals.counter28;
            idleScanIntervals.counter52 += otherIdleScanIntervals.counter52;
            idleScanIntervals.counter76 += otherIdleScanIntervals.counter76;
            idleScanIntervals.counter124 += otherIdleScanIntervals.counter124;
            idleScanIntervals.counter172 += otherIdleScanIntervals.counter172;

            SignInApi idleScanWaitTimes = this.waitHist;
            SignInApi otherIdleScanWaitTimes = other.waitHist;
            idleScanWaitTimes.option0 += otherIdleScanWaitTimes.option0;
            idleScanWaitTimes.option1 += otherIdleScanWaitTimes.option1;
            idleScanWaitTimes.option2 += otherIdleScanWaitTimes.option2;
            idleScanWaitTimes.option4 += otherIdleScanWaitTimes.option4;
            idleScanWaitTimes.option8 += otherIdleScanWaitTimes.option8;
            idleScanWaitTimes.option16 += otherIdleScanWaitTimes.option16;
        }
}
