/*
 * Sends JSON bodies by HTTP POST to paths under a fixed base URL and returns the response code,
 * refreshing an access token and retrying when the server refuses or throttles the request. post
 * drives the flow: it may refresh the token first, then loops over send, which builds and writes
 * one request, and shouldRetry, which uses the Retry-After delay that send stored. Because that
 * delay lives in an instance field, send must run before shouldRetry reads it. Header sets arrive
 * as JSON text and parseHeaders turns them into maps. Two static counters are advanced on many
 * paths and are shared by every instance.
 */
package app.core;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.appcompat.R;

import java.io.DataOutputStream;
import com.google.gson.internal.Primitives;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public final class RetryingJsonClient {
    // Counters that drive the opaque branches.
    private static int pathCounter = 0;
    private static int pathState = 1;
    // Settings of the string decoder.
    private static boolean decodeFromChars = true;
    private static int decodeShift = 276;
    private static boolean decodeFromBytes = true;
    private static char[] decodeTable = {};
    private final String baseUrl;
    private final StatusSource statusSource;
    /**
     * Seconds taken from the last 429 response's Retry-After header. send sets it and shouldRetry
     * reads it and resets it to 0, so each stored delay is used by one check only.
     */
    private int retryAfterSeconds;
    /**
     * Both header JSON strings are applied on every send, headersJson first, so a name in
     * extraHeadersJson replaces the same name from headersJson.
     */
    private final String extraHeadersJson;
    private final String connectionConfig;
    private final String headersJson;

    public RetryingJsonClient(String baseUrl, StatusSource statusSource, String headersJson, String extraHeadersJson,
            ConnectionFactory connectionFactory, String connectionConfig, LiveDataExtensionsKt liveData) {
        this.baseUrl = baseUrl;
        this.statusSource = statusSource;
        this.headersJson = headersJson;
        this.extraHeadersJson = extraHeadersJson;
        this.connectionConfig = connectionConfig;
    }

    /**
     * Returns the final HTTP status of the POST, or the non-200 status of the first token refresh,
     * in which case nothing is sent.
     */
    public final int post(String path, String body) throws IOException {
        StatusSource source = this.statusSource;
        int status;
        // With a source holding a non-empty token, the token is refreshed before the first send.
        // Without a source or token the refresh is skipped and the 200 lets the send go ahead.
        if (source != null && !TextUtils.isEmpty(source.getAccessToken())) {
            int i = pathCounter + 105;
            pathState = i % 128;
            int parity = i % 2;
            status = this.statusSource.refreshToken();
        } else {
            status = 200;
        }
        if (200 == status) {
            Navigator.Backoff attempts = new Navigator.Backoff();
            // Each continue jumps to the while test: a 200 ends the loop, and any other status
            // loops again only if shouldRetry waited out a 429 or the backoff object allows
            // another try.
            do {
                try {
                    status = send(path, body);
                    // Without a status source no refresh is possible, so 401 or 403 is returned at
                    // once, while a status such as 500 goes on to the retry test.
                    if (this.statusSource == null) {
                        if (401 != status && 403 != status) {
                            continue;
                        }
                        return status;
                    }
                    // With a source, statuses other than 401 and 403 go straight to the retry
                    // test.
                    if (401 != status) {
                        int i = pathCounter + 57;
                        pathState = i % 128;
                        if (i % 2 == 0 ? 403 != status : 403 != status) {
                            continue;
                        }
                    }
                    // Access was refused: refresh the token and send once more.
                    if (200 == this.statusSource.refreshToken()) {
                        status = send(path, body);
                        // The result of the second send, even another 401, goes to the while test;
                        // a later pass sends again and may refresh again.
                        continue;
                    }
                } catch (IOException e) {
                    // The decode call gets an empty byte array and returns at its first check, and
                    // the IOException leaves post unchanged.
                    decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null,
                            new byte[]{}, null).intern();
                    throw e;
                }
                // Reached only when the refresh after a 401 or 403 did not return 200, so the
                // refused status is returned without more attempts.
                int i = pathState + 103;
                pathCounter = i % 128;
                if (i % 2 != 0) {
                }
                return status;
            } while (status != 200 && (shouldRetry(status) || attempts.retry()));
            return status;
        }
        return status;
    }

    /**
     * Performs one POST and returns its response code. A failure after the connection opens yields
     * the code the connection still reports, while a failure with no code available is rethrown.
     */
    private int send(String path, String body) throws IOException {
        // The path is appended as plain text, so a base of /api and a path of /items give
        // /api/items; any slash between them must come from the caller.
        URL url = new URL(new StringBuilder().append(this.baseUrl).append(path).toString());
        HttpURLConnection connection = null;
        DataOutputStream stream = null;
        int responseCode;
        boolean failed;
        try {
            try {
                connection = ConnectionFactory.openConnection(url, this.connectionConfig);
                if (this.statusSource != null && !TextUtils.isEmpty(this.statusSource.getAccessToken())) {
                    connection.setRequestProperty("Authorization",
                            new StringBuilder().append("Bearer ").append(this.statusSource.getAccessToken())
                                    .toString());
                }
                // The streamed length must be the encoded byte count, not the string length: a
                // body of "é" is one char but two UTF-8 bytes.
                byte[] bytes = body.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                // A redirect is not followed, so a 3xx code comes back as the status.
                connection.setInstanceFollowRedirects(false);
                connection.setUseCaches(false);
                connection.setFixedLengthStreamingMode(bytes.length);
                // Reads may wait 240000 ms, four minutes, and connecting 180000 ms, three minutes,
                // before a timeout exception.
                connection.setReadTimeout(240000);
                connection.setConnectTimeout(180000);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("Charset", "utf-8");
                if (!TextUtils.isEmpty(this.headersJson)) {
                    for (Map.Entry<String, String> entry : parseHeaders(this.headersJson).entrySet()) {
                        int i = pathState + 75;
                        pathCounter = i % 128;
                        int parity = i % 2;
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                // setRequestProperty replaces an existing value, so these entries override the
                // same names set above, Authorization included.
                if (!TextUtils.isEmpty(this.extraHeadersJson)) {
                    for (Map.Entry<String, String> entry : parseHeaders(this.extraHeadersJson).entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                connection.setRequestMethod("POST");
                OutputStream outputStream = connection.getOutputStream();
                stream = new DataOutputStream(outputStream);
                stream.write(bytes);
                stream.flush();
                // The stream is closed before the response code is read; the later close calls on
                // it repeat this close.
                stream.close();
                responseCode = connection.getResponseCode();
                // Only a 429 with a non-empty Retry-After stores a delay. Integer.valueOf accepts
                // whole seconds only, so a header of 30 stores 30, while a date value throws and
                // is handled by the catch below.
                if (responseCode == 429) {
                    int i = pathCounter + 13;
                    pathState = i % 128;
                    String retryAfter;
                    boolean hasRetryAfter;
                    if (i % 2 == 0) {
                        retryAfter = connection.getHeaderField("Retry-After");
                        hasRetryAfter = !TextUtils.isEmpty(retryAfter);
                    } else {
                        retryAfter = connection.getHeaderField("Retry-After");
                        hasRetryAfter = !TextUtils.isEmpty(retryAfter);
                    }
                    if (hasRetryAfter) {
                        int j = pathState + 7;
                        pathCounter = j % 128;
                        int parity = j % 2;
                        this.retryAfterSeconds = Integer.valueOf(retryAfter).intValue();
                    }
                }
                failed = false;
            } catch (Exception e) {
                decode(TextUtils.lastIndexOf("", '0', 0) + 128, null, new byte[]{}, null).intern();
                responseCode = 400;
                try {
                    responseCode = connection.getResponseCode();
                } catch (Exception e2) {
                    decode(TextUtils.indexOf("", "", 0) + 127, null, new byte[]{}, null).intern();
                    throw e;
                }
                failed = true;
            }
        } catch (Throwable e) {
            if (connection != null) {
                int i = pathState + 41;
                pathCounter = i % 128;
                if (i % 2 != 0) {
                    connection.disconnect();
                } else {
                    connection.disconnect();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e2) {
                }
            }
            throw e;
        }
        // Both outcomes disconnect and close. Only the failed path checks stream for null, since
        // on the success path the body was already written through it.
        if (failed) {
            if (connection != null) {
                int i = pathState + 117;
                pathCounter = i % 128;
                int parity = i % 2;
                connection.disconnect();
                int j = pathState + 1;
                pathCounter = j % 128;
                int parity2 = j % 2;
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        } else {
            if (connection != null) {
                connection.disconnect();
            }
            int i = pathState + 63;
            pathCounter = i % 128;
            try {
                if (i % 2 == 0) {
                    stream.close();
                } else {
                    stream.close();
                }
            } catch (IOException e) {
            }
        }
        int i = pathCounter + 7;
        pathState = i % 128;
        if (i % 2 == 0) {
        }
        return responseCode;
    }

    /**
     * Returns true only for a 429 with a positive stored delay, after sleeping that many seconds:
     * Retry-After 5 sleeps 5000 ms. Every call resets the delay to 0, so one header buys one wait.
     */
    private boolean shouldRetry(int status) {
        boolean z;
        if (status == 429) {
            int i = pathState + 3;
            pathCounter = i % 128;
            int seconds;
            boolean wait;
            if (i % 2 != 0) {
                seconds = this.retryAfterSeconds;
                wait = seconds > 0;
            } else {
                seconds = this.retryAfterSeconds;
                wait = seconds > 0;
            }
            if (wait) {
                try {
                    Thread.sleep((long) (seconds * 1000));
                } catch (InterruptedException e) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    decode(128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null,
                            new byte[]{}, null).intern();
                    e.printStackTrace();
                }
                z = true;
                this.retryAfterSeconds = 0;
                return z;
            }
        }
        int i = pathState + 105;
        pathCounter = i % 128;
        int parity = i % 2;
        z = false;
        this.retryAfterSeconds = 0;
        return z;
    }

    /**
     * Parses a JSON object such as {"X-Id":"7"} into a map with Gson. A null input, a JSON null or
     * any parse error yields an empty map instead, so callers can always iterate the result.
     */
    private static Map<String, String> parseHeaders(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            Object parsed;
            Gson parser = new GsonBuilder().create();
            if (json != null) {
                parsed = parser.fromJson(new StringReader(json), new TypeToken<Map<String, String>>() {}.getType());
                int i = pathCounter + 85;
                pathState = i % 128;
                int parity = i % 2;
            } else {
                int i = pathState + 101;
                pathCounter = i % 128;
                if (i % 2 != 0) {
                }
                parsed = null;
            }
            // Primitives.wrap leaves Map.class as it is, so this is a checked cast of the parsed
            // object to Map.
            return parsed == null ? map : (Map) Primitives.wrap(Map.class).cast(parsed);
        } catch (Exception e) {
            decode(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, new byte[]{}, null).intern();
        }
        return map;
    }

    // Builds a string from the lookup table, reading the given source back to front.
    private static String decode(int offset, char[] chars, byte[] bytes, int[] ints) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (ints == null || ints.length == 0)) {
            // Every call in this class passes an empty byte array with null chars and ints, so
            // each returns here and the interned result is dropped.
            return "";
        }
        // Otherwise the source is chosen by the flags: bytes when decodeFromBytes is set, ints
        // when decodeFromChars is clear, chars in any other case. Each output char is the table
        // entry at the source value shifted by offset, less shift.
        char[] table = decodeTable;
        int shift = decodeShift;
        boolean fromBytes = decodeFromBytes;
        int index = 0;
        if (fromBytes) {
            int length = bytes.length;
            char[] out = new char[length];
            while (index < length) {
                // The byte path adds offset to the value, while the int and char paths subtract
                // it.
                out[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                index++;
                int i = pathState + 87;
                pathCounter = i % 128;
                int parity = i % 2;
            }
            return new String(out);
        }
        if (!decodeFromChars) {
            int length = ints.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                int i = pathCounter + 49;
                pathState = i % 128;
                int parity = i % 2;
                out[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
            }
            return new String(out);
        }
        int length = chars.length;
        char[] out = new char[length];
        for (int j = 0; j < length; j++) {
            int i = pathCounter + 9;
            pathState = i % 128;
            int parity = i % 2;
            out[j] = (char) (table[chars[length - 1 - j] - offset] - shift);
        }
        return new String(out);
    }
}
