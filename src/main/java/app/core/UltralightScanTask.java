/*
 * Builds a JSON description of one scanned file (size, hashes, device network type and, for APKs,
 * package details, certificates, permissions and skeleton data), posts it to the scan service URL
 * that the client supplies, and turns the reply into a scanner result. scan() is the entry point:
 * it resets per-call state, calls sendRequest(), then reads the verdict from scanReply, fills in
 * scanContext and stores the outcome in the response cache. sendRequest() makes one attempt per
 * loop pass and retries through the caller's RetryTimer, while a per-SHA-1 request count kept in
 * the cache stops all requests for a hash after 10 recorded failures. The fields error, scanReply,
 * totalBytes, retryTimer and cancelled carry state from sendRequest() to scan() and to callers,
 * and the reads of cancelled and scanReply in this class take the instance lock.
 */
package app.core;

import android.text.TextUtils;


import com.telteno.ufo.Infection;
import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one client and is reused across scans, because scan() resets totalBytes and
 * cancelled at the start of every call.
 */
public final class UltralightScanTask {
    /**
     * Shared response cache from ResponseCacheDb.getInstance(). It holds the per-SHA-1 failure
     * count checked before each attempt and the verdicts that scan() stores when a reply reports a
     * file count.
     */
    private final ResponseCacheDb cache;

    public final DoormanClientBase client;

    /**
     * Replaced by a new reply on every connected attempt, so after scan() it holds the last
     * attempt's reply. It stays null until the first attempt that finds a network.
     */
    public ScanReply scanReply;

    /**
     * Set by sendRequest() and mapped by scan() to a ScanResult. MIND_OVERHEATED and TOO_LARGE
     * leave the result at UNKNOWN.
     */
    public static enum ScanError {
        NO_ERROR,
        AUTH_ERROR,
        AUTH_NETWORK_ERROR,
        MIND_OVERHEATED,
        SERVER_ERROR,
        NO_NETWORK,
        TOO_LARGE
    }

    /**
     * Reset to NO_ERROR at the top of each loop pass, so it describes the last attempt, or the
     * exception that ended the method.
     */
    public ScanError error = ScanError.NO_ERROR;

    /**
     * Takes the same lock that scan() holds while clearing the flag, so the reset is seen here.
     */
    private boolean isCancelled() {
        synchronized (this) {
            return cancelled;
        }
    }

    /**
     * Returns null until a connected attempt has created a reply. While another thread is sending,
     * this call waits, because the send runs under the same lock.
     */
    public final String getReplyMessage() {
        synchronized (this) {
            ScanReply reply = scanReply;
            if (reply == null) {
                return null;
            }
            return reply.getMessage();
        }
    }

    /**
     * Returns true for an OK reply with a 2xx status, and for SKELETON_APK_REQUIRED or
     * IDLE_SCAN_SIZE_LIMIT_EXCEEDED. Otherwise it returns false and leaves the reason in error. A
     * null retry allows exactly one attempt.
     */
    private boolean sendRequest(
            ScannedFile file,
            RetryTimer retry,
            boolean testCall,
            ScanContext scanContext,
            final long maxSize
    ) {
        try {
            // Build the request JSON
            final NetworkStateMonitor net = NetworkStateMonitor.getInstance();
            // Built once before the loop, so every retry sends the same body.
            final JSONObject req = new JSONObject();

            // file_size
            final long totalSize = file.length();
            try { req.put("file_size", totalSize); } catch (JSONException e) { }

            // SHA1 hash
            final String sha1 = file.getSha1();
            // Hashes that are not available are left out, not sent as null, so the service gets
            // only the keys it can use.
            if (sha1 != null) {
                try { req.put("sha1", sha1); } catch (JSONException e) { }
            }

            // SHA256 hash
            final String sha256 = file.getSha256();
            if (sha256 != null) {
                try { req.put("sha256", sha256); } catch (JSONException e) { }
            }

            // context
            try { req.put("context", "local_file"); } catch (JSONException e) { }

            // device
            JSONObject device = new JSONObject();

            // - network_type
            final NetworkStateMonitor state = NetworkStateMonitor.getInstance();
            // The connection type is refreshed before it is read, so network_type reflects the
            // state at the time of the request: "Wifi" on Wi-Fi, otherwise the name from
            // NetworkReader.
            state.updateConnectionType(ScannerController.context);
            String networkType = (state.connectionType == NetworkStateMonitor.ConnectionType.WIFI_AVAILABLE)
                    ? "Wifi"
                    : NetworkReader.getNetworkName(ScannerController.context);
            R.if_.MediaBrowserCompat$CustomActionResultReceiver(device, "network_type", networkType);

            try { req.put("device", device); } catch (JSONException e) { }

            // endpoint_type
            try { req.put("endpoint_type", "android"); } catch (JSONException e) { }

            // APK metadata
            if (file.getKind() == ScannedFile.FileKind.APK) {
                // The cast depends on every APK-kind file being an ApkInfo; any other object
                // throws ClassCastException here.
                final ApkInfo apk = (ApkInfo) file;

                // application_name
                String appName = apk.getAppLabel();
                if (appName != null) {
                    try { req.put("application_name", appName); } catch (JSONException e) { }
                }

                String installer = apk.getInstallerName();
                if (installer != null) {
                    try { req.put("installer", installer); } catch (JSONException e) { }
                }

                String packageName = apk.getPackageName();
                if (packageName != null) {
                    try { req.put("package_name", packageName); } catch (JSONException e) { }
                }

                String appVersion = apk.getVersionName();
                if (appVersion != null) {
                    try { req.put("app_version", appVersion); } catch (JSONException e) { }
                }

                String filePath = R.aux.read(apk.getPath());
                if (filePath != null) {
                    try { req.put("file_path", filePath); } catch (JSONException e) { }
                }

                // certificates
                JSONArray certs = R.if_.MediaBrowserCompat$CustomActionResultReceiver(apk);
                if (certs != null) {
                    try { req.put("certificates", certs); } catch (JSONException e) { }
                }

                // uses_permissions
                JSONArray perms = R.if_.RemoteActionCompatParcelizer(apk);
                if (perms != null) {
                    try { req.put("uses_permissions", perms); } catch (JSONException e) { }
                }

                // tampered
                try { req.put("tampered", apk.tampered ? 1L : 0L); } catch (JSONException e) { }

                // Skeleton files are cast to ApkEntry, and their origSize and any non-null orig
                // hashes are nested under skeleton_apk. Non-skeleton APKs instead send the ssdeep
                // array and list "skeleton_apk" in client_features, which pairs with the
                // SKELETON_APK_REQUIRED reply that scan() turns into USE_SKELETON.
                if (file.isSkeleton()) {
                    final ApkEntry skeleton = (ApkEntry) apk;

                    JSONObject skeleMeta = new JSONObject();

                    // - orig_file_size => uint64
                    try { skeleMeta.put("orig_file_size", skeleton.origSize); } catch (JSONException e) { }

                    // - orig_sha1 => string
                    String skeleSha1 = skeleton.origSha1;
                    if (skeleSha1 != null) {
                        try { skeleMeta.put("orig_sha1", skeleSha1); } catch (JSONException e) { }
                    }

                    // - orig_sha256 => string
                    String skeleSha256 = skeleton.origSha256;
                    if (skeleSha256 != null) {
                        try { skeleMeta.put("orig_sha256", skeleSha256); } catch (JSONException e) { }
                    }

                    try { req.put("skeleton_apk", skeleMeta); } catch (JSONException e) { }
                } else {
                    // - skeleton data
                    JSONArray ssdeep = R.if_.read(apk);
                    if (ssdeep != null) {
                        try { req.put("resources_arsc_ssdeep_hash", ssdeep); } catch (JSONException e) { }
                    }

                    // - client_features
                    JSONArray features = new JSONArray();
                    features.put("skeleton_apk");
                    try { req.put("client_features", features); } catch (JSONException e) { }
                }
            }

            // Send the request
            final String userAgent = UserAgent2.getUserAgent(ScannerController.context);
            // Delay in ms for the single extra attempt after a 401. The first 401 without
            // Retry-After waits 2000 ms, and firstTimeRetry then blocks a second use.
            int timeout = 2000;
            boolean firstTimeRetry = true, retryRequested;
            // Each pass is one attempt. The loop ends by a return, by a break on cancellation, a
            // CANCELLED or contentless reply, or a declined retry, and by the continue used after
            // the first 401.
            do {
                error = ScanError.NO_ERROR;

                // Check the anti-hammering
                String sha1Tmp = file.getSha1();
                final ResponseCacheDb c = cache;
                // Example: once the cache shows 10 failures for this SHA-1, the method returns
                // false with MIND_OVERHEATED before any network use, and no retry happens. An
                // empty or null SHA-1 skips the check.
                if ((!TextUtils.isEmpty(sha1Tmp) && c.getRequestCount(sha1Tmp) >= 10)) {
                    error = ScanError.MIND_OVERHEATED;

                    // No retry, only degradation
                    return false;
                }

                // Check cancellation
                if (isCancelled()) {
                    break;
                }

                // Do the request
                Karma.ScanErrorKind kind;
                long retryAfter = -1;
                int statusCode = -1;
                // Without a network no reply object is created, so scanReply keeps the previous
                // attempt's reply or null.
                if (net.isConnected(ScannerController.context)) {
                    // The whole send runs under the instance lock, so getReplyMessage() from
                    // another thread cannot see a half-built reply.
                    synchronized (this) {
                        String ultralightUrl = client.getServiceUrl("scan", "fso_rest");
                        StringBuilder url = new StringBuilder(ultralightUrl);
                        Map<String, String> query = client.getParams("scan", "fso_rest");
                        // Example: for a base URL U with no params and testCall set, the result is
                        // U?test_call=1. When params exist, appendParams adds them and the flag
                        // follows as &test_call=1.
                        boolean appendMark = (query == null || query.size() == 0);
                        if (query != null && query.size() > 0) {
                            DoormanClientBase.appendParams(url, query, true);
                            appendMark = false;
                        }
                        if (testCall) {
                            if (appendMark) {
                                url.append('?');
                            } else {
                                url.append('&');
                            }
                            url.append("test_call=1");
                        }

                        final URL postUrl = new URL(url.toString());
                        final Map<String, String> headers = client.getHeaders("scan", "fso_rest");

                        // Add user settings to headers
                        UltralightSettings settings = UltralightSettings.getInstance();
                        // Each user setting becomes a "1" or "0" header added to the map that
                        // getHeaders() returned for this attempt.
                        headers.put("allow_upstream_metadata", settings.isEnabled("ULSETT_a9") ? "1" : "0");
                        headers.put("allow_upstream_application_files", settings.isEnabled("ULSETT_a10") ? "1" : "0");
                        headers.put("allow_upstream_data_files", settings.isEnabled("ULSETT_a16") ? "1" : "0");
                        headers.put("allow_3rd_hash_lookup", settings.isEnabled("ULSETT_a17") ? "1" : "0");
                        headers.put("allow_3rd_cloud_upload", settings.isEnabled("ULSETT_a18") ? "1" : "0");

                        HttpUploader upload = new HttpUploader(
                                postUrl, 30000, null, headers, userAgent, true
                        );
                        scanReply = new ScanReply(upload);

                        // Send the request
                        if (maxSize > 0) {
                            R.if_.write(req, maxSize);
                        }
                        kind = scanReply.send(file, req);

                        // Update our result on this operation
                        statusCode = scanReply.response.statusCode;
                        retryAfter = scanReply.retryAfter();
                        // totalBytes adds bytesIn per attempt, for example 1200 then 800 gives
                        // 2000. A reply marked reset sets it back to 0.
                        if (scanReply.reset) {
                            totalBytes = 0;
                        } else {
                            totalBytes += scanReply.response.bytesIn;
                        }

                        // Build the stats + scan operation result
                        UsageStats.Outcome outcome = UsageStats.Outcome.ERROR;
                        switch (kind) {
                            case OK:
                            case SKELETON_APK_REQUIRED:
                            case IDLE_SCAN_SIZE_LIMIT_EXCEEDED:
                                outcome = UsageStats.Outcome.SUCCESS;
                                break;
                            case READ_TIMEOUT:
                                outcome = UsageStats.Outcome.TIMEOUT;
                                break;
                        }
                        final long bytesIn = scanReply.response.bytesIn;
                        final long bytesOut = scanReply.response.bytesOut;
                        final List<Long> timings = scanReply.timings;
                        final List<Integer> statusCodes = scanReply.codes;
                        final boolean isSkeletonRequest = file.isSkeleton();
                        final Karma.ReplyErrorKind extraStats = scanReply.errorKind;
                        // The first attempt on this context creates the cloud result, and later
                        // attempts, retries included, accumulate into it.
                        if (scanContext.cloudResult == null) {
                            scanContext.cloudResult = new CloudScanResult(
                                    outcome, bytesIn, bytesOut, timings, kind, statusCodes, isSkeletonRequest, extraStats
                            );
                        } else {
                            scanContext.cloudResult.accumulate(
                                    outcome, bytesIn, bytesOut, timings, kind, statusCodes, isSkeletonRequest, extraStats
                            );
                        }

                        String tmpMsg;
                        if ((tmpMsg = new StringBuilder().append("mrq").append(": ").append(kind.name()).append(" (").append(file.getSha1()).append(")").toString()) != null) Logger2.log("Ultralight", tmpMsg);
                    }
                } else {
                    // No network: statusCode stays -1 and the retry delay drops to 100 ms. `error`
                    // becomes NO_NETWORK, so scan() reports ERROR_NO_NETWORK if no retry follows.
                    kind = Karma.ScanErrorKind.CANT_CONNECT;
                    error = ScanError.NO_NETWORK;

                    // Cannot connect, retry shortly
                    String tmpMsg;
                    if ((tmpMsg = new StringBuilder().append("mrq0").append(": ").append(kind.name()).append(" (").append(file.getSha1()).append(")").toString()) != null) Logger2.log("Ultralight", tmpMsg);
                    if (retry != null) {
                        retry.setDelay(100);
                    }
                }

                // An OK kind with status 5xx, 401 or 429 falls through to the retry logic below.
                // Examples: OK with 200 returns true; OK with 413 sets TOO_LARGE, counts a failure
                // and returns false without retry; OK with 404 counts a failure and returns false
                // with NO_ERROR.
                if (kind == Karma.ScanErrorKind.OK
                        && !(statusCode >= 500 && statusCode < 600) // Server error
                        && statusCode != 401 // Authorization failure
                        && statusCode != 429) { // Too many requests
                    // Succeeded!
                    if (statusCode >= 200 && statusCode < 300) {
                        return true;
                    }

                    // Payload too large
                    if (statusCode == 413) {
                        error = ScanError.TOO_LARGE;
                    }

                    // Update cache for failing
                    String sha1Final = file.getSha1();
                    cache.incrementCount(sha1Final);

                    return false;
                }
                else if (kind == Karma.ScanErrorKind.SKELETON_APK_REQUIRED) {
                    // Both flags are read again in scan() from the reply's verdict, which decides
                    // between USE_SKELETON and IDLE_SCAN_SIZE_LIMIT_EXCEEDED.
                    return true;
                }
                else if (kind == Karma.ScanErrorKind.IDLE_SCAN_SIZE_LIMIT_EXCEEDED) {
                    return true;
                }
                else if (kind == Karma.ScanErrorKind.CANCELLED) {
                    // No retries after cancellation
                    break;
                }
                else if (kind == Karma.ScanErrorKind.NO_CONTENT && statusCode == -1) {
                    // Early exit due to connection hiccups
                    break;
                }
                else if ((kind == Karma.ScanErrorKind.READ_TIMEOUT || kind == Karma.ScanErrorKind.UNEXPECTED_CLOSE || kind == Karma.ScanErrorKind.MALFORMED_REPLY)
                        || (statusCode >= 500 && statusCode < 600)) {

                    // Update cache for failing
                    String sha1Final = file.getSha1();
                    // Timeouts, unexpected closes, malformed replies and 5xx statuses each add one
                    // to the SHA-1's failure count, so repeated failures reach the limit of 10
                    // checked at the top of the loop.
                    cache.incrementCount(sha1Final);

                    error = ScanError.SERVER_ERROR;
                }

                // Retries happen only while the timer has attempts left or a delay pending. The
                // timer is then published in retryTimer for callers.
                if (retry != null) {
                    if (retry.remaining > 0 || retry.pendingDelay > 0) {
                        retryTimer = retry;
                        if (statusCode == 401) {
                            error = ScanError.AUTH_ERROR;
                            // A 401 clears the client's state. The first 401 without a Retry-After
                            // value always gets one more attempt after the timeout delay, even
                            // when shouldRetry() declines.
                            client.clear();

                            // On auth failure retry once more
                            if (firstTimeRetry && retryAfter <= 0) {
                                retryTimer.setDelay(timeout);
                                retryTimer.shouldRetry();
                                firstTimeRetry = false;
                                timeout <<= 1;
                                continue;
                            }
                        }

                        // Respect server's back-off times
                        if (retryAfter > 0) {
                            // Max. duration=60 sec
                            retryTimer.pendingDelay = retryAfter > 60 ? 60000L : 1000L * retryAfter;
                        }

                        retryRequested = retryTimer.shouldRetry();
                    } else {
                        retryRequested = false;
                    }

                    if (!retryRequested) {
                        break;
                    }
                } else {
                    // No retry, just break
                    break;
                }
            } while (true);

            // Failed
            return false;
        } catch (UltralightAuthenticationException e) {
            error = ScanError.AUTH_ERROR;
        } catch (UltralightAuthNetworkException e) {
            error = ScanError.AUTH_NETWORK_ERROR;
        } catch (MalformedURLException e) {
        }

        return false;
    }

    // Not thread safe, results are not visible by other threads
    public long totalBytes;

    /**
     * Holds the caller's retry timer only once an attempt has been retried while it still had
     * budget. Otherwise it stays null, as set in the constructor.
     */
    public RetryTimer retryTimer;
    public boolean cancelled;

    public UltralightScanTask(final DoormanClientBase client) {
        this(client, new EventsAuthorityProvider.Holder());
    }

    /**
     * The cache is opened once here, and every task uses the shared instance from
     * ResponseCacheDb.getInstance().
     */
    private UltralightScanTask(final DoormanClientBase client, EventsAuthorityProvider.Holder events) {
        this.cancelled = false;
        this.retryTimer = null;
        this.client = client;
        this.cache = ResponseCacheDb.getInstance(ScannerController.context);
        this.cache.open();
    }

    /**
     * The result stays UNKNOWN for an unrecognised verdict, for MIND_OVERHEATED and for TOO_LARGE.
     * For TOO_LARGE only scanContext.source is set.
     */
    public final ScannerController.ScanResult scan(
            ScannedFile file,
            Infection storage,
            RetryTimer retry,
            boolean testCall,
            ScanContext scanContext,
            final long maxSize
    ) {
        ScannerController.ScanResult rv = ScannerController.ScanResult.UNKNOWN;

        // Operation context
        scanContext.verdictLevel = ThreatClassifier.Verdict.VerdictLevel.MIND;

        this.totalBytes = 0;

        // Clearing the flag here means a cancel only takes effect if it is set after this point.
        synchronized (this) {
            cancelled = false;
        }

        // Do the request
        if (sendRequest(file, retry, testCall, scanContext, maxSize)) {
            final String sha1 = file.getSha1();
            String verdict = scanReply.getVerdict();
            // The verdict is compared as an exact string, so any other value leaves rv at UNKNOWN.
            // "whitelisted" gives CLEAN without the skeleton and idle-size checks that "clean"
            // applies.
            switch (verdict) {
                case "infected": {
                    // Malware!
                    rv = ScannerController.ScanResult.INFECTED;
                    scanContext.verdict = ScanContext.Verdict.MALWARE;
                    scanContext.source = ScanContext.ScanSource.SCANBOX_DETECTION;
                    // The last argument is true for malware and false for the PUA verdicts below.
                    ThreatClassifier.applyThreat(storage, sha1, scanReply != null ? scanReply.getReportId() : null, true);
                    break;
                }
                case "suspected":
                case "grayware": {
                    // PUA detected
                    rv = ScannerController.ScanResult.INFECTED_PUA;
                    ThreatClassifier.applyThreat(storage, sha1, scanReply != null ? scanReply.getReportId() : null, false);
                    scanContext.verdict = ScanContext.Verdict.PUA;
                    scanContext.source = ScanContext.ScanSource.SCANBOX_DETECTION;
                    break;
                }
                case "clean": {
                    // Clean or skeleton over
                    if (scanReply.isSkeletonRequired()) {
                        rv = ScannerController.ScanResult.USE_SKELETON;
                    } else {
                        if (scanReply.isIdleSizeExceeded()) {
                            rv = ScannerController.ScanResult.IDLE_SCAN_SIZE_LIMIT_EXCEEDED;
                            scanContext.source = ScanContext.ScanSource.SCANBOX_IDLE_SIZE_EXCEEDED;
                        } else {
                            rv = ScannerController.ScanResult.CLEAN;
                            scanContext.verdict = ScanContext.Verdict.CLEAN;
                            scanContext.source = ScanContext.ScanSource.SCANBOX_CLEAN;
                        }
                    }
                    break;
                }
                case "whitelisted": {
                    rv = ScannerController.ScanResult.CLEAN;
                    scanContext.verdict = ScanContext.Verdict.CLEAN;
                    scanContext.source = ScanContext.ScanSource.SCANBOX_CLEAN;
                    break;
                }
            }

            // Update cached info
            int count = scanReply.getFileCount();
            // The result is stored only when the reply reports a positive file count and the SHA-1
            // is non-empty, keyed by SHA-1 with the storage name.
            if (count > 0 && !TextUtils.isEmpty(sha1)) {
                final CachedScanResult result = CachedScanResult.create(
                        sha1,
                        count,
                        rv,
                        storage.name,
                        null
                );

                cache.store(result);
            }
        } else if (isCancelled()) {
            rv = ScannerController.ScanResult.CANCELLED;
        } else {
            // NO_ERROR can arrive here when the loop ended by cancellation of the reply or a
            // contentless reply, and is reported as ERROR.
            switch (error) {
                case AUTH_ERROR:
                    rv = ScannerController.ScanResult.EXPIRED;
                    break;
                case AUTH_NETWORK_ERROR:
                    rv = ScannerController.ScanResult.AUTHENTICATION_ERROR;
                    break;
                case MIND_OVERHEATED:
                    break;
                case TOO_LARGE:
                    scanContext.source = ScanContext.ScanSource.SCANBOX_TOO_LARGE;
                    break;
                case NO_NETWORK:
                    rv = ScannerController.ScanResult.ERROR_NO_NETWORK;
                    break;
                case NO_ERROR:
                case SERVER_ERROR:
                default:
                    rv = ScannerController.ScanResult.ERROR;
                    break;
            }
        }

        String tmpMsg;
        // Logs the final result and the SHA-1 in the form "mr: RESULT (sha1)".
        if ((tmpMsg = new StringBuilder().append("mr").append(": ").append(rv.name()).append(" (").append(file.getSha1()).append(")").toString()) != null) Logger2.log("Ultralight", tmpMsg);
        return rv;
    }
}
