/*
 * Keeps a client's settings in step with a remote settings resource over HTTP: retrieveSettings
 * pulls the resource and hands its data object to a MessageListener, and uploadSettings pushes a
 * JSON patch back. Both public methods first make sure an access token exists when an auth session
 * is set. Each then calls one request helper, fetchSettings or sendSettings, inside a backoff
 * loop, and refreshes the token once on a 401. The stored ETag ties the two together: a 200 fetch
 * saves it, later fetches send it as If-None-Match, and uploads need it for If-Match and are
 * refused locally with 412 without it. The constructor drops the ETag and PNS id whenever the
 * session's client UUID differs from the stored one.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import app.core.R;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Instances hold only fixed configuration; state that changes lives in the preferences store and
 * in the static counters, which every instance shares.
 */
public final class SettingsSync {
    // Branch counters, updated on most calls
    private static int branchState;
    /**
     * Used by decodeString both as the key handed to StringDecoder and as the multiplier in its
     * per-character mix.
     */
    private static long decodeKey = -5959552273847872543L;
    private static int branchStep = 1;
    /**
     * Joined with path in the same way by fetchSettings and sendSettings, so both requests target
     * one URL apart from the query.
     */
    private final String baseUrl;
    private final String path;
    /**
     * May be null: then no Authorization header is sent, no token refresh is tried, and a 401 or
     * 403 ends a call at once.
     */
    private final StatusSource authSession;
    /**
     * JSON object text of header names to values, parsed by parseHeaders on every fetch; it is
     * applied before extraHeaders, so extraHeaders wins for a repeated name.
     */
    private final String headers;
    private final String extraHeaders;
    /**
     * Chooses how the merged view query value is written; fetchSettings shows the effect on the
     * URL.
     */
    private final boolean encodeMergedView;
    /**
     * Passed to ConnectionFactory.openConnection along with every request URL.
     */
    private final String connectionTag;
    /**
     * Holds the ETag, client UUID and PNS id across calls and across instances.
     */
    private final SettingsStore4<PreferenceKey> preferences;

    /**
     * Reads and writes preferences only when an auth session is given; without one, stored values
     * are left as they are.
     */
    public SettingsSync(String baseUrl, String path, StatusSource authSession, String headers, String extraHeaders,
            boolean encodeMergedView, SettingsStore4<PreferenceKey> preferences, ConnectionFactory connectionFactory,
            String connectionTag, LiveDataExtensionsKt observer) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.authSession = authSession;
        this.headers = headers;
        this.extraHeaders = extraHeaders;
        this.encodeMergedView = encodeMergedView;
        this.connectionTag = connectionTag;
        this.preferences = preferences;
        if (authSession != null) {
            String storedUuid = preferences.getString(PreferenceKey.CLIENT_UUID);
            String clientUuid = this.authSession.getClientUuid();
            // An empty stored UUID means nothing was recorded yet, so nothing is cleared on a
            // first run.
            if (!TextUtils.isEmpty(storedUuid)) {
                int step = branchStep + 103;
                branchState = step % 128;
                boolean sameClient = storedUuid.equals(clientUuid);
                if (!sameClient) {
                    // Stored values belong to another client
                    this.preferences.put(PreferenceKey.ETAG, null, String.class);
                    this.preferences.put(PreferenceKey.PNS_ID, null, String.class);
                    int nextStep = branchState + 87;
                    branchStep = nextStep % 128;
                }
            }
            // Stored on every construction that has a session. Example: stored "a", session "b"
            // clears ETAG and PNS_ID and then stores "b", so the next instance with "b" keeps
            // them.
            this.preferences.putString(PreferenceKey.CLIENT_UUID, clientUuid);
        }
    }

    /**
     * Returns the last HTTP status: 200 or 304 when a fetch succeeded, the refresh status when
     * getting a token fails, 400 when fetchSettings throws, otherwise the last failing code once
     * the backoff stops retrying.
     */
    public final int retrieveSettings(MessageListener listener, boolean merged, boolean ignoreEtag) {
        int step = branchStep + 25;
        branchState = step % 128;
        int statusCode;
        StatusSource session = this.authSession;
        // No session means the request goes out unauthenticated, handled as if the token step had
        // succeeded.
        if (session == null) {
            statusCode = 200;
        } else if (TextUtils.isEmpty(session.getAccessToken())) {
            // Without a token the session is asked for a status first
            statusCode = this.authSession.refreshToken();
        } else {
            statusCode = 200;
        }
        // Any non-200 from refreshToken is returned as it is, without sending a request.
        if (200 == statusCode) {
            // A new Backoff on each call, so the retry budget starts fresh every time.
            Navigator.Backoff backoff = new Navigator.Backoff();
            while (true) {
                attempt: {
                    try {
                        statusCode = fetchSettings(listener, true, ignoreEtag);
                        // Without a session, 401 and 403 cannot be cured by a refresh, so they are
                        // returned at once; other codes go on to the success and backoff check.
                        if (this.authSession == null) {
                            if (401 != statusCode && 403 != statusCode) {
                                break attempt;
                            }
                            return statusCode;
                        }
                    } catch (IOException e) {
                        decodeString(new char[]{}).intern();
                        return 400;
                    }
                    int authStep = branchStep + 101;
                    branchState = authStep % 128;
                    // Both arms of the parity test make the same comparison, so only a 401 leads
                    // to a refresh; a 403 with a session falls through to the backoff check.
                    boolean unauthorized = authStep % 2 == 0 ? 401 == statusCode : 401 == statusCode;
                    if (unauthorized) {
                        int retryStep = branchState + 89;
                        branchStep = retryStep % 128;
                        try {
                            // One refresh per attempt. Example: fetch 401, refresh 200, refetch
                            // 304 ends the loop with 304; a refresh giving 500 returns the
                            // original 401.
                            if (200 != this.authSession.refreshToken()) {
                                return statusCode;
                            }
                            statusCode = fetchSettings(listener, true, ignoreEtag);
                        } catch (IOException e) {
                            decodeString(new char[]{}).intern();
                            return 400;
                        }
                    }
                }
                // 304 counts as success because the stored ETag still matches and the listener
                // simply got nothing new. Example: 503 with retry() true fetches again; once
                // retry() returns false the 503 is returned.
                if (statusCode != 200 && statusCode != 304) {
                    int backoffStep = branchState + 105;
                    branchStep = backoffStep % 128;
                    boolean retry = backoff.retry();
                    if (backoffStep % 2 == 0) {
                        Object nothing = null;
                        java.util.Objects.hashCode(nothing);
                    }
                    if (retry) {
                        continue;
                    }
                }
                int doneStep = branchStep + 111;
                branchState = doneStep % 128;
                break;
            }
        }
        int endStep = branchStep + 87;
        branchState = endStep % 128;
        return statusCode;
    }

    /**
     * Returns 412 without any request when no ETag is stored, because sendSettings puts that ETag
     * in If-Match; a retrieveSettings that got a 200 has to run first.
     */
    public final int uploadSettings(String settingsJson) {
        int step = branchState + 15;
        branchStep = step % 128;
        if (TextUtils.isEmpty(preferences.getString(PreferenceKey.ETAG))) {
            int etagStep = branchState + 41;
            branchStep = etagStep % 128;
            if (etagStep % 2 == 0) {
                return 412;
            }
            return 412;
        }
        StatusSource session = this.authSession;
        int statusCode;
        // Refreshes only when a session exists and has no token; a failing refresh status skips
        // the loop and is returned untouched at the end.
        if (session != null && TextUtils.isEmpty(session.getAccessToken())) {
            statusCode = this.authSession.refreshToken();
            int authStep = branchState + 99;
            branchStep = authStep % 128;
        } else {
            statusCode = 200;
        }
        if (200 == statusCode) {
            Navigator.Backoff backoff = new Navigator.Backoff();
            int backoffStep = branchStep + 121;
            branchState = backoffStep % 128;
            boolean failed = false;
            // Each pass sends the body once. The loop ends on 200, on 204, 412 or 422, and on any
            // other code once backoff.retry() returns false. Example: 503 then 200 returns 200;
            // 422 returns 422 at once.
            do {
                attempt: {
                    try {
                        statusCode = sendSettings(settingsJson);
                        // Reset on each pass so that a later 200 ends the loop.
                        failed = false;
                        if (this.authSession == null) {
                            if (401 != statusCode && 403 != statusCode) {
                                break attempt;
                            }
                            return statusCode;
                        }
                    } catch (IOException e) {
                        decodeString(new char[]{}).intern();
                        return 400;
                    }
                    int authStep = branchStep + 17;
                    branchState = authStep % 128;
                    // The same comparison on both arms; only a 401 triggers the single refresh,
                    // while a 403 with a session goes through the retry check.
                    boolean unauthorized = authStep % 2 == 0 ? 401 == statusCode : 401 == statusCode;
                    if (unauthorized) {
                        int retryStep = branchState + 65;
                        branchStep = retryStep % 128;
                        try {
                            // After a good refresh, the resend's status goes on to the loop
                            // condition; a failed refresh returns the original 401.
                            if (200 == this.authSession.refreshToken()) {
                                statusCode = sendSettings(settingsJson);
                                break attempt;
                            }
                        } catch (IOException e) {
                            decodeString(new char[]{}).intern();
                            return 400;
                        }
                        int giveUpStep = branchState + 5;
                        branchStep = giveUpStep % 128;
                        return statusCode;
                    }
                }
                if (statusCode != 200) {
                    failed = true;
                }
            } while (failed && statusCode != 204 && statusCode != 412 && statusCode != 422
                    && backoff.retry());
            int endStep = branchState + 83;
            branchStep = endStep % 128;
            return statusCode;
        }
        return statusCode;
    }

    /**
     * Performs one GET and returns its status. Ordinary exceptions become a logged status instead
     * of propagating, so only URL building can throw the declared IOException. The connection is
     * disconnected on every path, including before a rethrown non-Exception Throwable.
     */
    private int fetchSettings(MessageListener listener, boolean merged, boolean ignoreEtag) throws IOException {
        int step = branchStep + 1;
        branchState = step % 128;
        HttpURLConnection connection = null;
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon().appendPath(path);
        if (merged) {
            // Example: Uri.encode turns "+merged" into "%2Bmerged", appendQueryParameter encodes
            // the % again to "%252Bmerged", and the decode below leaves "%2Bmerged", so the server
            // sees a literal plus. Unencoded, the value stays "merged".
            if (encodeMergedView) {
                int viewStep = branchState + 13;
                branchStep = viewStep % 128;
                builder = builder.appendQueryParameter("view", Uri.encode("+merged"));
            } else {
                builder = builder.appendQueryParameter("view", "merged");
            }
        }
        // URLDecoder undoes one level of the builder's percent encoding and would also turn a bare
        // "+" into a space.
        URL url = new URL(URLDecoder.decode(builder.build().toString(), "UTF-8"));
        int responseCode;
        Exception failure;
        // Labelled blocks stand in for finally: break failed jumps to the error path with the
        // exception in failure, and break done skips that path.
        done: {
            failed: {
                try {
                    connection = ConnectionFactory.openConnection(url, connectionTag);
                    if (authSession != null) {
                        int authStep = branchState + 59;
                        branchStep = authStep % 128;
                        boolean noToken = TextUtils.isEmpty(authSession.getAccessToken());
                        if (!noToken) {
                            // Added only when a token is present; an empty token sends no
                            // Authorization header.
                            connection.setRequestProperty("Authorization", "Bearer " + authSession.getAccessToken());
                        }
                    }
                } catch (Exception e) {
                    failure = e;
                    break failed;
                } catch (Throwable t) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    throw t;
                }
                // These entries are set after Authorization, so an entry named Authorization would
                // replace the bearer token.
                if (!TextUtils.isEmpty(headers)) {
                    int headerStep = branchStep + 27;
                    branchState = headerStep % 128;
                    Map<String, String> headerMap;
                    try {
                        headerMap = parseHeaders(headers);
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    } catch (Throwable t) {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        throw t;
                    }
                    if (headerStep % 2 != 0) {
                        Object nothing = null;
                        java.util.Objects.hashCode(nothing);
                    }
                    // A null result from parseHeaders skips the loop; an empty map sets nothing.
                    if (headerMap != null) {
                        try {
                            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                                int entryStep = branchStep + 35;
                                branchState = entryStep % 128;
                                connection.setRequestProperty(entry.getKey(), entry.getValue());
                            }
                        } catch (Exception e) {
                            failure = e;
                            break failed;
                        } catch (Throwable t) {
                            if (connection != null) {
                                connection.disconnect();
                            }
                            throw t;
                        }
                    }
                }
                if (!TextUtils.isEmpty(extraHeaders)) {
                    int extraStep = branchState + 1;
                    branchStep = extraStep % 128;
                    Map<String, String> extraMap;
                    try {
                        extraMap = parseHeaders(extraHeaders);
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    } catch (Throwable t) {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        throw t;
                    }
                    if (extraMap != null) {
                        try {
                            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                                connection.setRequestProperty(entry.getKey(), entry.getValue());
                            }
                        } catch (Exception e) {
                            failure = e;
                            break failed;
                        } catch (Throwable t) {
                            if (connection != null) {
                                connection.disconnect();
                            }
                            throw t;
                        }
                    }
                }
                try {
                    String etag = preferences.getString(PreferenceKey.ETAG);
                    // ignoreEtag forces a full 200 response by leaving out If-None-Match.
                    if (!ignoreEtag && !TextUtils.isEmpty(etag)) {
                        connection.setRequestProperty("If-None-Match", etag);
                    }
                    responseCode = connection.getResponseCode();
                    // Only a 200 reaches the listener, and only with the body's data member. The
                    // response ETag then replaces the stored one, which is whatever getHeaderField
                    // returns, null when the header is absent.
                    if (responseCode == 200) {
                        String body = StreamUtils.readFully(connection.getInputStream());
                        listener.onMessage(new JSONObject(body).getJSONObject("data").toString());
                        String etagHeader = connection.getHeaderField("ETag");
                        preferences.putString(PreferenceKey.ETAG, etagHeader);
                    } else if (responseCode >= 400) {
                        String error = StreamUtils.readFully(connection.getErrorStream());
                        Logger2.log("", decodeString(new char[]{}).intern(),
                                "doRetrieveSettings received error:" + error, true);
                    }
                } catch (Exception e) {
                    failure = e;
                    break failed;
                } catch (Throwable t) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    throw t;
                }
                if (connection != null) {
                    connection.disconnect();
                }
                break done;
            }
            // Tries to recover the real status from the connection. If openConnection failed and
            // connection is null, or the call throws again, 400 is used.
            try {
                Logger2.log("", decodeString(new char[]{}).intern(),
                        "do retrieve settings exception:" + failure.toString(), true);
                try {
                    responseCode = connection.getResponseCode();
                } catch (Exception e) {
                    decodeString(new char[]{}).intern();
                    responseCode = 400;
                }
            } catch (Throwable t) {
                if (connection != null) {
                    connection.disconnect();
                }
                throw t;
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        int endStep = branchState + 63;
        branchStep = endStep % 128;
        return responseCode;
    }

    /**
     * Sends settingsJson once as a PATCH carried by POST and returns the status. The writer is
     * closed and the connection disconnected on every path.
     */
    private int sendSettings(String settingsJson) throws UnsupportedEncodingException, MalformedURLException {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon().appendPath(path);
        URL url = new URL(URLDecoder.decode(builder.build().toString(), "UTF-8"));
        OutputStreamWriter writer = null;
        HttpURLConnection connection = null;
        int responseCode;
        sent: {
            try {
                connection = ConnectionFactory.openConnection(url, connectionTag);
                if (authSession != null && !TextUtils.isEmpty(authSession.getAccessToken())) {
                    connection.setRequestProperty("Authorization", "Bearer " + authSession.getAccessToken());
                }
                // If-Match carries the stored ETag so the server can refuse the patch, as HTTP
                // does with 412, when the settings changed since the last fetch.
                connection.setRequestProperty("If-Match", preferences.getString(PreferenceKey.ETAG));
                connection.setDoOutput(true);
                // Zero asks for the default chunk length, so the body is streamed without first
                // working out a Content-Length.
                connection.setChunkedStreamingMode(0);
                connection.setRequestProperty("Content-Type", "application/json");
                // PATCH is sent as POST with a method override header
                connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                connection.setRequestMethod("POST");
                writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                writer.write(settingsJson);
                writer.flush();
                responseCode = connection.getResponseCode();
                // The error body is read and dropped; only the status goes back to uploadSettings.
                if (responseCode >= 400) {
                    int errorStep = branchState + 55;
                    branchStep = errorStep % 128;
                    StreamUtils.readFully(connection.getErrorStream());
                    decodeString(new char[]{}).intern();
                }
            } catch (Exception e) {
                break sent;
            } catch (Throwable t) {
                if (connection != null) {
                    connection.disconnect();
                    int crashStep = branchStep + 75;
                    branchState = crashStep % 128;
                }
                if (writer != null) {
                    int closeStep = branchStep + 25;
                    branchState = closeStep % 128;
                    try {
                        writer.close();
                    } catch (IOException e) {
                    }
                }
                throw t;
            }
            if (connection != null) {
                int closeStep = branchStep + 101;
                branchState = closeStep % 128;
                int parity = closeStep % 2;
                connection.disconnect();
            }
            // writer is non-null here because responseCode is only set after the writer was
            // created.
            try {
                writer.close();
                return responseCode;
            } catch (IOException e) {
                return responseCode;
            }
        }
        // Reached on any Exception: the status is recovered from the connection when possible,
        // else 400, which includes the case where the connection never opened.
        try {
            decodeString(new char[]{}).intern();
            try {
                responseCode = connection.getResponseCode();
            } catch (Exception e) {
                decodeString(new char[]{}).intern();
                responseCode = 400;
            }
        } catch (Throwable t) {
            if (connection != null) {
                connection.disconnect();
                int crashStep = branchStep + 75;
                branchState = crashStep % 128;
            }
            if (writer != null) {
                int closeStep = branchStep + 25;
                branchState = closeStep % 128;
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
            throw t;
        }
        if (connection != null) {
            int failStep = branchStep + 15;
            branchState = failStep % 128;
            connection.disconnect();
        }
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
            }
        }
        return responseCode;
    }

    /**
     * Parses JSON object text into a map with Gson. Returns an empty map when parsing or the cast
     * throws, so a malformed header string adds no headers rather than failing the fetch; callers
     * also check the result for null.
     */
    private static Map<String, String> parseHeaders(String json) {
        Map<String, String> map = new HashMap<>();
        Object parsed;
        try {
            Gson converter = new GsonBuilder().create();
            if (json != null) {
                parsed = converter.fromJson(new StringReader(json), Map.class);
                int step = branchStep + 11;
                branchState = step % 128;
            } else {
                int step = branchState + 19;
                branchStep = step % 128;
                parsed = null;
                int nextStep = branchStep + 73;
                branchState = nextStep % 128;
            }
        } catch (Exception e) {
            decodeString(new char[]{}).intern();
            return map;
        }
        try {
            return (Map) R.If.MediaBrowserCompat$CustomActionResultReceiver(Map.class).cast(parsed);
        } catch (Exception e) {
            decodeString(new char[]{}).intern();
            return map;
        }
    }

    /**
     * Returns an empty string for an empty array before touching any counter. Otherwise the first
     * four chars from StringDecoder act as a repeating mask: each later char i is XORed with
     * chars[i % 4] and the low 16 bits of (i - 4) * decodeKey, and the four mask chars are dropped
     * from the result.
     */
    private static String decodeString(char[] encoded) {
        if (encoded.length == 0) return "";
        int step = branchState + 45;
        branchStep = step % 128;
        char[] chars = StringDecoder.decode(decodeKey, encoded);
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
        }
        String result = new String(chars, 4, chars.length - 4);
        int endStep = branchState + 69;
        branchStep = endStep % 128;
        return result;
    }

    /**
     * Keys for the preferences store. Each id is given explicitly, so reordering the constants
     * does not change what getId returns.
     */
    enum PreferenceKey implements ApiVersionSource {
        PNS_ID(0),
        ETAG(1),
        CLIENT_UUID(2);

        private final int id;

        PreferenceKey(int id) {
            this.id = id;
        }

        @Override
        public final int getId() {
            return id;
        }
    }
}
