package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

/**
 * Client responsible for fetching the authorization token and storing it in the preferences.
 */
public final class AuthTokenClient implements StatusSource {
    /** Encoded characters of the obfuscated strings. */
    private static char[] encodedChars = {};
    /** Key used to decode {@link #encodedChars}. */
    private static long decodeKey = 9160487835594358592L;

    private final StatusSource.Sink sink;
    private final String clientUuid;
    private final String clientPassword;
    private final String url;
    private final String userAgent;
    private final SettingsStore4<TokenKey> preferences;
    private int retryAfterSeconds;
    private boolean paused;

    public AuthTokenClient(Context context, String url,
            String clientUuid, String clientPassword,
            ConnectionFactory connFactory, String userAgent,
            LiveDataExtensionsKt lastVisitDao, StatusSource.Sink sink) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (url == null) {
            throw new NullPointerException("");
        }
        if (clientUuid == null) {
            throw new NullPointerException("clientUuid");
        }
        if (clientPassword == null) {
            throw new NullPointerException("clientPassword");
        }

        this.url = url;
        this.clientUuid = clientUuid;
        this.clientPassword = clientPassword;
        this.userAgent = userAgent;
        this.sink = sink;
        this.preferences = new SettingsStore4<>(context, "");

        String storedHash = preferences.getString(TokenKey.CCR_CREDENTIAL_HASH);
        String currentHash = HashUtil.hash(HashUtil.Algorithm.SHA256, clientUuid + clientPassword);

        if (currentHash != null && !currentHash.equals(storedHash)) {
            preferences.putString(TokenKey.ACCESS_TOKEN, "");
        }

        preferences.putString(TokenKey.CCR_CREDENTIAL_HASH, currentHash);
    }

    @Override public String getAccessToken() {
        synchronized (this) {
            if (isPaused()) {
                throw new CcrPausedException();
            }

            return preferences.getString(TokenKey.ACCESS_TOKEN);
        }
    }

    @Override public String getClientUuid() {
        synchronized (this) {
            return clientUuid;
        }
    }

    @Override public int refreshToken() {
        synchronized (this) {
            Navigator.Backoff backoff = new Navigator.Backoff();
            int code;

            do {
                try {
                    code = requestToken();
                } catch (IOException e) {
                    decodeString(0, (char) 37487, 13).intern();
                    return HttpURLConnection.HTTP_BAD_REQUEST;
                }
            } while (!isFinalStatus(code) && (shouldRetry(code) || backoff.retry()));

            if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                decodeString(0, (char) 37487, 13).intern();
                if (isPaused()) {
                    throw new CcrPausedException();
                }

                sink.onAuthError(code);
            }

            return code;
        }
    }

    /**
     * Requests a new access token from the CCR. If the request was sent successfully
     * a new access token will be saved in the preferences.
     *
     * @return request HTTP status code, 404 when the server could not be reached.
     * @throws MalformedURLException when the URL cannot be parsed.
     */
    private int requestToken() throws MalformedURLException {
        URL fullUrl = new URL(url);
        String body = String.format("{\"client_uuid\": %1$s, \"client_password\": %2$s}",
                JSONObject.quote(clientUuid), JSONObject.quote(clientPassword));
        int code = HttpURLConnection.HTTP_BAD_REQUEST;
        HttpURLConnection connection = null;
        OutputStreamWriter writer = null;

        try {
            connection = ConnectionFactory.openConnection(fullUrl, userAgent);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);
            writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
            writer.write(body);
            writer.flush();

            code = connection.getResponseCode();

            if (code == HttpURLConnection.HTTP_OK) {
                String accessToken = new JSONObject(StreamUtils.readString(connection.getInputStream())).getString("access_token");
                preferences.putString(TokenKey.ACCESS_TOKEN, accessToken);
            } else if (code == 429) {
                String retry = connection.getHeaderField("Retry-After");

                if (!TextUtils.isEmpty(retry)) {
                    retryAfterSeconds = Integer.valueOf(retry);
                }
            } else if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                StreamUtils.readString(connection.getErrorStream());
                decodeString(0, (char) 37487, 13).intern();
            }
        } catch (UnknownHostException | SSLException | ConnectException | SocketTimeoutException e) {
            decodeString(0, (char) 37487, 13).intern();
            // connection failures are reported as 404
            code = HttpURLConnection.HTTP_NOT_FOUND;
        } catch (Exception e) {
            decodeString(0, (char) 37487, 13).intern();
            if (code == HttpURLConnection.HTTP_OK) {
                code = HttpURLConnection.HTTP_BAD_REQUEST;
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }

            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // nothing to do here
                }
            }
        }

        return code;
    }

    /**
     * Checks if the request should be repeated after a 429 response. When the server sent
     * a positive Retry-After delay, waits for it before returning.
     *
     * @param responseCode response code to check
     * @return <code>TRUE</code> if the authentication process should be retried
     */
    private boolean shouldRetry(int responseCode) {
        boolean retry = responseCode == 429 && retryAfterSeconds > 0;
        if (retry) {
            try {
                int delay = Math.max(retryAfterSeconds, 1) * 1000;
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                decodeString(0, (char) 37487, 13).intern();
                Thread.currentThread().interrupt();
                retry = false;
            }
        }
        retryAfterSeconds = 0;

        return retry;
    }

    /**
     * Responses which are final to the communication with the server. These responses must
     * be handled by the task which invoked {@link AuthTokenClient}.
     *
     * @param responseCode {@link HttpURLConnection} response code.
     * @return <code>TRUE</code> if the response may be returned to the requesting task.
     */
    private static boolean isFinalStatus(int responseCode) {
        return responseCode == HttpURLConnection.HTTP_OK
                || (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST
                && responseCode < HttpURLConnection.HTTP_INTERNAL_ERROR
                && responseCode != 429 && responseCode != HttpURLConnection.HTTP_NOT_FOUND);
    }

    @Override public void setPaused(boolean paused) {
        synchronized (this) {
            this.paused = paused;
        }
    }

    private boolean isPaused() {
        synchronized (this) {
            return paused;
        }
    }

    /** Decodes an obfuscated string from {@link #encodedChars}. */
    private static String decodeString(int offset, char mask, int length) {
        if (encodedChars.length == 0) return "";
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Keys of the values stored by this client.
     */
    enum TokenKey implements ApiVersionSource {
        /** Authorization token received from CCR server. */
        ACCESS_TOKEN(0),
        /** Stored credentials hash. */
        CCR_CREDENTIAL_HASH(1);

        private final int key;

        TokenKey(int key) {
            this.key = key;
        }

        @Override public int getId() {
            return key;
        }
    }
}
