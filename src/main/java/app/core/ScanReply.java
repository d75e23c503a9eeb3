package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One attempt of the cloud scan's HTTP/JSON request (UltralightScanTask): sends the request
 * through the uploader and keeps the reply. The reply's field names follow the getters' names.
 */
public final class ScanReply {
    /** What the last send got back; statusCode stays -1 when no HTTP reply came. */
    public static final class Response {
        public int statusCode = -1;
        public long bytesIn;
        public long bytesOut;
    }

    private final HttpUploader upload;
    private JSONObject reply;

    public final Response response = new Response();
    /** Set by a reply that restarts the byte count of a scan; no reply of this client sets it. */
    public boolean reset;
    /** The attempt's duration in ms and its HTTP status, for the scan statistics. */
    public final List<Long> timings = new ArrayList<>();
    public final List<Integer> codes = new ArrayList<>();
    /** What was wrong with a MALFORMED_REPLY; NONE otherwise. */
    public Karma.ReplyErrorKind errorKind = Karma.ReplyErrorKind.NONE;

    public ScanReply(HttpUploader upload) {
        this.upload = upload;
    }

    /**
     * Posts the request JSON. Any HTTP reply is OK (the caller judges the status) unless a 2xx
     * body is empty, not JSON or has no verdict (MALFORMED_REPLY), or asks for a skeleton APK or
     * reports the idle-scan size limit.
     */
    public final Karma.ScanErrorKind send(ScannedFile file, JSONObject request) {
        int rc;
        try {
            rc = upload.upload(request.toString(), 0);
        } catch (IOException e) {
            return Karma.ScanErrorKind.CANT_CONNECT;
        } finally {
            response.statusCode = upload.statusCode;
            response.bytesIn = upload.bytesReceived;
            response.bytesOut = upload.bytesSent;
            timings.add(upload.elapsedMs);
            codes.add(upload.statusCode);
        }
        if (rc == 103) {
            return Karma.ScanErrorKind.CANCELLED;
        }
        if (rc == 104) {
            return Karma.ScanErrorKind.READ_TIMEOUT;
        }
        if (response.statusCode < 200 || response.statusCode >= 300) {
            return Karma.ScanErrorKind.OK;
        }
        String body = upload.responseBody.toString().trim();
        if (body.isEmpty()) {
            errorKind = Karma.ReplyErrorKind.FINAL_EMPTY;
            return Karma.ScanErrorKind.MALFORMED_REPLY;
        }
        try {
            reply = new JSONObject(body);
        } catch (JSONException e) {
            errorKind = Karma.ReplyErrorKind.FINAL_NOT_JSON;
            return Karma.ScanErrorKind.MALFORMED_REPLY;
        }
        if (isSkeletonRequired()) {
            return Karma.ScanErrorKind.SKELETON_APK_REQUIRED;
        }
        if (isIdleSizeExceeded()) {
            return Karma.ScanErrorKind.IDLE_SCAN_SIZE_LIMIT_EXCEEDED;
        }
        if (!reply.has("verdict")) {
            errorKind = Karma.ReplyErrorKind.FINAL_NO_RESULT;
            return Karma.ScanErrorKind.MALFORMED_REPLY;
        }
        return Karma.ScanErrorKind.OK;
    }

    /** The Retry-After header in seconds; -1 when there is none or it is not a number. */
    public final long retryAfter() {
        Map<String, List<String>> headers = upload.responseHeaders;
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if ("Retry-After".equalsIgnoreCase(header.getKey()) && header.getValue() != null
                        && !header.getValue().isEmpty()) {
                    try {
                        return Long.parseLong(header.getValue().get(0).trim());
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
            }
        }
        return -1;
    }

    /** "infected", "suspected", "grayware", "clean" or "whitelisted"; "" when the reply has none. */
    public final String getVerdict() {
        return reply == null ? "" : reply.optString("verdict", "");
    }

    /** Handed on as the infection's name; null when the reply has none. */
    public final String getReportId() {
        return reply == null || reply.isNull("report_id") ? null : reply.optString("report_id", null);
    }

    public final String getMessage() {
        return reply == null || reply.isNull("message") ? null : reply.optString("message", null);
    }

    public final boolean isSkeletonRequired() {
        return reply != null && reply.optBoolean("skeleton_apk_required", false);
    }

    public final boolean isIdleSizeExceeded() {
        return reply != null && reply.optBoolean("idle_scan_size_limit_exceeded", false);
    }

    /** How long (seconds) the verdict may be cached; 0 when the reply gives none. */
    public final int getFileCount() {
        return reply == null ? 0 : reply.optInt("file_count", 0);
    }
}
