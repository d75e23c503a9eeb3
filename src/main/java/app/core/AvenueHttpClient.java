/*
 * Sends an authenticated JSON POST to a caller-given URL and returns the HTTP status, plus the
 * response body when the status is 200. sendRequest opens the connection through
 * ConnectionFactory.open with the stored user agent. It then takes a bearer token from the
 * optional StatusSource, writes a fixed request body and branches on the response code.
 * retryAfterSeconds is mutable state that sendRequest writes on a 429 reply, for callers to read
 * afterwards. The static key is set by the class's static initializer, so it is in place before
 * decodeString can run.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AvenueHttpClient {
    /**
     * Holds one request's outcome as a pair: the status code and a body that stays null unless the
     * status was 200; equals and hashCode cover both fields.
     */
    public static final class RequestResult {
        public int httpResult;
        public String input;

        private RequestResult(int httpResult, String input) {
            this.httpResult = httpResult;
            this.input = input;
        }

        public RequestResult(int httpResult) {
            this(httpResult, null);
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RequestResult) {
                    RequestResult requestResult = (RequestResult) other;
                    // Two results are equal only when their status codes match and their bodies
                    // compare equal through Preconditions2.areEqual.
                    if ((this.httpResult == requestResult.httpResult) && Preconditions2.areEqual((Object) this.input, (Object) requestResult.input)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int hashCode;
            // The status is scaled by 31 and the body's hash is added, with a null body adding 0;
            // for example, status 200 with a null body hashes to 6200.
            int i = this.httpResult * 31;
            String str = this.input;
            if (str != null) {
                hashCode = str.hashCode();
            } else {
                hashCode = 0;
            }
            return i + hashCode;
        }

        @Override
        public final String toString() {
            return "RequestResult(httpResult=" + this.httpResult + ", input=" + this.input + ")";
        }
    }
    private static long key;
    /**
     * Set only when a reply is 429 and carries a non-empty Retry-After header; nothing here resets
     * it, so it keeps the last value across later requests.
     */
    public int retryAfterSeconds;
    private final String userAgent;
    public final String avenueUrl;
    public final StatusSource statusSource;

    /**
     * statusSource is not null-checked and may be null; sendRequest handles that case when it
     * builds the Authorization header.
     */
    public AvenueHttpClient(String avenueUrl, StatusSource statusSource, ConnectionFactory connectionFactory, String userAgent, LiveDataExtensionsKt retryFactory) {
        Preconditions2.checkNotNullParameter(avenueUrl, "avenueUrl");
        Preconditions2.checkNotNullParameter(connectionFactory, "connectionFactory");
        Preconditions2.checkNotNullParameter(userAgent, "userAgent");
        Preconditions2.checkNotNullParameter(retryFactory, "retryFactory");
        this.avenueUrl = avenueUrl;
        this.statusSource = statusSource;
        this.userAgent = userAgent;
    }

    public final RequestResult sendRequest(String str) {
        try {
            decodeString(new char[]{}).intern();
            HttpURLConnection engine = ConnectionFactory.open(new URL(str), userAgent);
            OutputStreamWriter writer = null;
            RequestResult requestResult;
            try {
                StatusSource statusSource = this.statusSource;
                // With a null statusSource, string concatenation makes the header read "Bearer
                // null".
                engine.setRequestProperty("Authorization", "Bearer " + (statusSource != null ? statusSource.getAccessToken() : null));
                engine.setRequestProperty("Content-Type", "application/json");
                Preconditions2.checkNotNullExpressionValue(engine, "connection");
                engine.setRequestMethod("POST");
                engine.setDoOutput(true);
                // setDoOutput(true) must come before getOutputStream, which needs output to be
                // enabled in order to carry a request body.
                writer = new OutputStreamWriter(engine.getOutputStream(), "UTF-8");

                // The body is always this fixed JSON, and the str argument is used only as the
                // target URL.
                writer.write("{\n\"client_os\": \"mob-android\", \n\"product_category\": \"SECURITY\", \n\"supported_features\": [\"VPN\"]\n}");
                writer.flush();
                // Closing the writer ends the request body before getResponseCode is read; the
                // second close in the finally block has any IOException swallowed.
                writer.close();
                requestResult = new RequestResult(engine.getResponseCode());

                // A 200 reply stores the body, a 429 reply records Retry-After, and other codes of
                // 400 or above read the error stream and discard it; anything else, such as 204 or
                // a 3xx, returns only the code.
                if (requestResult.httpResult == 200) {
                    requestResult.input = StreamUtils.getString(engine.getInputStream());
                } else if (requestResult.httpResult != 429) {
                    if (requestResult.httpResult >= 400) {
                        StreamUtils.getString(engine.getErrorStream());
                    }
                } else {
                    String headerField = engine.getHeaderField("Retry-After");
                    Preconditions2.checkNotNullExpressionValue(headerField, "retryAfter");
                    if (headerField.length() > 0) {
                        // A numeric header such as "120" sets retryAfterSeconds to 120; a
                        // non-numeric value throws NumberFormatException and lands in the catch
                        // block, which re-reads 429 and leaves retryAfterSeconds unchanged.
                        Integer retryAfter = Integer.valueOf(headerField);
                        Preconditions2.checkNotNullExpressionValue(retryAfter, "Integer.valueOf(retryAfter)");
                        retryAfterSeconds = retryAfter.intValue();
                    }
                }
            } catch (Exception e2) {
                // On failure, report the server's status code if one can still be read
                requestResult = new RequestResult(400);
                // getResponseCode can itself throw, for example when no connection was made; the
                // result then stays 400 with a null body.
                if (engine != null) {
                    try {
                        requestResult = new RequestResult(engine.getResponseCode());
                    } catch (Exception e3) {
                    }
                }
            } finally {
                // The connection is disconnected on every path, including after an exception.
                if (engine != null) {
                    engine.disconnect();
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e4) {
                    }
                }
            }
            return requestResult;
        } catch (Throwable th) {
            // Anything thrown outside the inner handler, such as MalformedURLException from new
            // URL or a failure in ConnectionFactory.open, is rethrown unchanged without being
            // declared.
            throw sneakyThrow(th);
        }
    }

    /**
     * An empty array gives an empty string. Otherwise StringDecoder.decode runs with the key, each
     * character from index 4 on is XORed with one of the first four characters (chosen by index
     * mod 4) and a product of its offset and the key, and only the characters after the first four
     * are returned.
     */
    private static String decodeString(char[] cs) {
        if (cs.length == 0) return "";
        char[] res = StringDecoder.decode(key,cs);
        for(int i = 4; i < res.length; i++){
            res[i] = (char) ((int)res[i] ^ (((int)res[i%4])^(long)(i-4) * key));
        }
        return new String(res,4,res.length-4);

    }

    static void initKey(){
        key = 8105633481629845101L;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs on class load, so key is set before any instance exists or any decode call is made.
        initKey();
    }
}
