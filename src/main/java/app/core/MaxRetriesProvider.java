/*
 * Supplies the constant 4 through a factory get(), and hosts ReputationLookup, which queries a
 * reputation service for one hash and turns the JSON reply into an AuthManager.AuthResult. lookup
 * builds the request URL from the type and hash and sends a GET with the API key and a user agent.
 * It reads at most 32768 bytes of body and copies the safety verdict, detection name and
 * prevalence into the result. HTTP, I/O, JSON and number-format failures come back as an ERROR or
 * EXPIRED status in the result rather than as an exception.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MaxRetriesProvider implements dagger.internal.Factory<Integer> {
    @Override
    public final Integer get() {
        return 4;
    }

    public static final class ReputationLookup {

        /**
         * Shared instance of the outer factory, kept here rather than in the factory class itself.
         */
        public static final MaxRetriesProvider INSTANCE = new MaxRetriesProvider();

        /**
         * type must not be null. For "bin" and "cert" the hash length picks the algorithm label,
         * so only 40- or 64-character hashes reach the network.
         */
        public static AuthManager.AuthResult lookup(String baseUrl, String apiKey, String type, String hash) {
            String algorithm;
            String url;
            AuthManager.AuthResult authResult = new AuthManager.AuthResult();
            // Both bin and cert use the "bin" path segment; for example, a 64-character hash
            // yields <base>/bin/sha256:<hash>. Any other length returns ERROR before any
            // connection is opened.
            if (type.equals("bin") || type.equals("cert")) {
                if (hash.length() == 40) {
                    algorithm = "sha1";
                } else if (hash.length() == 64) {
                    algorithm = "sha256";
                } else {
                    authResult.status = AuthManager.AuthResult.Status.ERROR;
                    return authResult;
                }
                url = String.format("%s/%s/%s:%s", new Object[]{baseUrl, "bin", algorithm, hash});
            } else {
                // Other types use <base>/<type>/<hash> with no check on the hash length.
                url = String.format("%s/%s/%s", new Object[]{baseUrl, type, hash});
            }
            String userAgent = UserAgent2.get(ScannerController.context);
            // Wall-clock start time, used later for elapsedMillis.
            long currentTimeMillis = System.currentTimeMillis();
            try {
                URLConnection openConnection = new URL(url).openConnection();
                // A URL whose scheme does not give an HttpURLConnection ends here with ERROR.
                if (!(openConnection instanceof HttpURLConnection)) {
                    authResult.status = AuthManager.AuthResult.Status.ERROR;
                    return authResult;
                }
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Accept", "*/*");
                httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                httpURLConnection.setRequestProperty("x-apikey", apiKey);
                httpURLConnection.setRequestProperty("User-Agent", userAgent);
                // A connect or read taking over 10 seconds raises SocketTimeoutException, an
                // IOException, which the catch below turns into ERROR.
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(10000);
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode == 200) {
                    // One spare chunk so a response over 32768 bytes is detected rather than overrunning the buffer.
                    byte[] buffer = new byte[32768 + 4096];
                    // Only the first Cache-Control value is examined, split on commas; for
                    // "no-cache, max-age=300", ttlSeconds becomes 300.
                    if (httpURLConnection.getUseCaches()) {
                        List<String> list = httpURLConnection.getHeaderFields().get("Cache-Control");
                        if (list != null && list.size() > 0) {
                            for (String directive : list.get(0).split(",")) {
                                directive = directive.trim();
                                if (directive.startsWith("max-age=")) {
                                    // The -1 limit keeps an empty value, so "max-age=" gives
                                    // parts[1] == "", and parseInt then throws
                                    // NumberFormatException, giving ERROR.
                                    String[] parts = directive.split("=", -1);
                                    authResult.ttlSeconds = Integer.parseInt(parts[1]);
                                }
                            }
                        }
                    }
                    InputStream inputStream = httpURLConnection.getInputStream();
                    int total = 0;
                    int count = 0;
                    try {
                        while (count != -1) {
                            // Each read asks for at most 4096 bytes at offset total and may return
                            // fewer. The while test lets the loop run until -1 or the size limit.
                            count = inputStream.read(buffer, total, 4096);
                            if (count == -1) {
                                break;
                            }
                            total += count;
                            // Eight full reads reach exactly 32768 and are still accepted; one
                            // more byte makes 32769 and stops the loop.
                            if (total > 32768) {
                                break;
                            }
                        }
                    } finally {
                        // Runs even when a read throws, so the stream and connection are released
                        // on the exception path too.
                        inputStream.close();
                        httpURLConnection.disconnect();
                    }
                    // An oversized body and an empty body are both treated as errors.
                    if (total > 32768) {
                        authResult.status = AuthManager.AuthResult.Status.ERROR;
                        return authResult;
                    } else if (total == 0) {
                        authResult.status = AuthManager.AuthResult.Status.ERROR;
                        return authResult;
                    } else {
                        // The whole buffer is decoded, including unfilled zero bytes, and trim()
                        // strips those trailing NUL characters along with whitespace. A body that
                        // is not a JSON object throws JSONException, which gives ERROR.
                        JSONObject response = new JSONObject(new String(buffer, StandardCharsets.UTF_8).trim());
                        int verdictIndex = 0;
                        if (response.has("safety_verdict")) {
                            JSONObject verdict = response.getJSONObject("safety_verdict");
                            if (verdict.has("value")) {
                                String verdictValue = verdict.getString("value");
                                // Switching on hashCode picks a candidate, and equals confirms it,
                                // so a different string with the same hash falls to -1. The
                                // indices are known_clean 0, pu 1, unwanted 2, malicious 3,
                                // undetected 4, unknown 5.
                                switch (verdictValue.hashCode()) {
                                    case -2023252554:
                                        if (verdictValue.equals("malicious")) {
                                            verdictIndex = 3;
                                            break;
                                        }
                                        verdictIndex = -1;
                                        break;
                                    case -1720484837:
                                        if (verdictValue.equals("undetected")) {
                                            verdictIndex = 4;
                                            break;
                                        }
                                        verdictIndex = -1;
                                        break;
                                    case -284840886:
                                        if (verdictValue.equals("unknown")) {
                                            verdictIndex = 5;
                                            break;
                                        }
                                        verdictIndex = -1;
                                        break;
                                    case 3589:
                                        if (verdictValue.equals("pu")) {
                                            verdictIndex = 1;
                                            break;
                                        }
                                        verdictIndex = -1;
                                        break;
                                    case 91378312:
                                        if (verdictValue.equals("unwanted")) {
                                            verdictIndex = 2;
                                            break;
                                        }
                                        verdictIndex = -1;
                                        break;
                                    case 690806349:
                                        if (verdictValue.equals("known_clean")) {
                                            break;
                                        }
                                        verdictIndex = -1;
                                        break;
                                    default:
                                        verdictIndex = -1;
                                        break;
                                }
                                // The index maps to sequence as follows: known_clean gives 0, or 2
                                // for a "cert" lookup; pu gives 50, unwanted 80, malicious 99,
                                // undetected 101 and unknown 150. Unrecognised values give -1.
                                // Without a "value" key, sequence is left as it was.
                                if (verdictIndex == 0) {
                                    if (type.equals("cert")) {
                                        authResult.sequence = 2;
                                    } else {
                                        authResult.sequence = 0;
                                    }
                                } else if (verdictIndex == 1) {
                                    authResult.sequence = 50;
                                } else if (verdictIndex == 2) {
                                    authResult.sequence = 80;
                                } else if (verdictIndex == 3) {
                                    authResult.sequence = 99;
                                } else if (verdictIndex == 4) {
                                    authResult.sequence = 101;
                                } else if (verdictIndex != 5) {
                                    authResult.sequence = -1;
                                } else {
                                    authResult.sequence = 150;
                                }
                            }
                            // detection_name is copied whether or not a verdict value was present.
                            if (verdict.has("detection_name")) {
                                authResult.payload = verdict.getString("detection_name");
                            }
                        }
                        if (response.has("prevalence")) {
                            JSONObject prevalence = response.getJSONObject("prevalence");
                            // "rating" takes precedence over "class". A value that is not an
                            // integer throws JSONException, giving ERROR.
                            if (prevalence.has("rating")) {
                                authResult.prevalence = prevalence.getInt("rating");
                            } else if (prevalence.has("class")) {
                                authResult.prevalence = prevalence.getInt("class");
                            }
                        }
                        if (response.has("categorization")) {
                            JSONObject category = response.getJSONObject("categorization");
                            if (category.has("value")) {
                                JSONObject categoryValue = category.getJSONObject("value");
                                if (categoryValue.has("name")) {
                                    categoryValue.getString("name");
                                }
                            }
                        }
                        authResult.status = AuthManager.AuthResult.Status.OK;
                        // Clamped at zero so that a wall clock moved backwards during the call
                        // cannot produce a negative duration.
                        authResult.elapsedMillis = Math.max(0, System.currentTimeMillis() - currentTimeMillis);
                        return authResult;
                    }
                } else {
                    // 401 and 412 are reported as EXPIRED rather than ERROR; every other non-200
                    // code is ERROR.
                    if (responseCode == 401 || responseCode == 412) {
                        authResult.status = AuthManager.AuthResult.Status.EXPIRED;
                        authResult.elapsedMillis = Math.max(0, System.currentTimeMillis() - currentTimeMillis);
                        return authResult;
                    }
                    authResult.status = AuthManager.AuthResult.Status.ERROR;
                    authResult.elapsedMillis = Math.max(0, System.currentTimeMillis() - currentTimeMillis);
                    return authResult;
                }
            } catch (IOException | JSONException | NumberFormatException e) {
                e.printStackTrace();
                authResult.status = AuthManager.AuthResult.Status.ERROR;
                authResult.elapsedMillis = Math.max(0, System.currentTimeMillis() - currentTimeMillis);
                return authResult;
            }
        }
    }
}
