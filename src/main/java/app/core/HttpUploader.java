package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Posts one request body over HTTP(S) and keeps the reply: used by the scanner's token, reputation,
 * upload and check clients. upload returns 0 for a 2xx reply, 102 for 401 (token refused), 103
 * when cancelled, 104 on a read timeout and 100 for any other reply; a connection that cannot be
 * made throws IOException.
 */
public final class HttpUploader {
    private final URL url;
    private final int timeoutMs;
    private final String contentType;
    private final Map<String, String> headers;
    private final String userAgent;
    private final boolean followRedirects;
    private volatile HttpURLConnection connection;
    private volatile boolean cancelled;

    /** HTTP status of the last reply; -1 before any. */
    public int responseCode = -1;
    /** Same as responseCode. */
    public int statusCode = -1;
    public Map<String, List<String>> responseHeaders;
    public final StringBuilder responseBody = new StringBuilder();
    public long bytesSent;
    public long sentBytes;
    public long bytesReceived;
    public long receivedBytes;
    public long elapsedMs;
    public long durationMs;
    public boolean timedOut;
    public boolean failed;
    public long retries;
    public long dataSize;

    public HttpUploader(URL url, int timeoutMs, String contentType, Map<String, String> headers, String userAgent, boolean followRedirects) {
        this.url = url;
        this.timeoutMs = timeoutMs;
        this.contentType = contentType;
        this.headers = headers;
        this.userAgent = userAgent;
        this.followRedirects = followRedirects;
    }

    /**
     * Sends body and reads the reply. attempt is counted into retries when above 0.
     */
    public final int upload(String body, int attempt) throws IOException {
        responseBody.setLength(0);
        responseHeaders = null;
        responseCode = -1;
        statusCode = -1;
        timedOut = false;
        failed = false;
        if (attempt > 0) {
            retries += attempt;
        }
        if (cancelled) {
            return 103;
        }
        long start = System.currentTimeMillis();
        byte[] payload = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        dataSize = payload.length;
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            connection = conn;
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setInstanceFollowRedirects(followRedirects);
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            if (userAgent != null) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            conn.setFixedLengthStreamingMode(payload.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(payload);
                out.flush();
            } finally {
                out.close();
            }
            bytesSent = payload.length;
            responseCode = conn.getResponseCode();
            statusCode = responseCode;
            responseHeaders = conn.getHeaderFields();
            InputStream in = responseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            long received = 0;
            if (in != null) {
                try {
                    byte[] buffer = new byte[4096];
                    java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        data.write(buffer, 0, n);
                        received += n;
                    }
                    responseBody.append(new String(data.toByteArray(), StandardCharsets.UTF_8));
                } finally {
                    in.close();
                }
            }
            bytesReceived = received;
        } catch (SocketTimeoutException e) {
            timedOut = true;
            failed = true;
            return cancelled ? 103 : 104;
        } catch (IOException e) {
            failed = true;
            if (cancelled) {
                return 103;
            }
            throw e;
        } finally {
            elapsedMs = System.currentTimeMillis() - start;
            durationMs = elapsedMs;
            sentBytes = bytesSent;
            receivedBytes = bytesReceived;
            connection = null;
        }
        if (responseCode >= 200 && responseCode < 300) {
            return 0;
        }
        failed = true;
        return responseCode == 401 ? 102 : 100;
    }

    public final int send(String body, int attempt) throws IOException {
        return upload(body, attempt);
    }

    public final int handleResponse(String body, int attempt) throws IOException {
        return upload(body, attempt);
    }

    /**
     * Aborts a request in progress from another thread.
     */
    public final void cancel() {
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }
}
