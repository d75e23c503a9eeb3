/*
 * Sends an auth request to a config server and turns a successful reply into an ApiConfig. The
 * constructor parses the URL once, and fetchConfig posts the request's JSON, classifies the HTTP
 * status into resultCode and parses the body only when the status was 200. getStatus reports that
 * classification; it is 0 before any fetch, and it keeps its previous value if an exception occurs
 * before the status is classified. Every failure path of fetchConfig returns null instead of
 * throwing.
 */
package app.core;

/**
 * Posts the auth request and parses a successful response into an {@link ApiConfig}.
 */
public final class ConfigFetcher {
    private static char[] table = {};
    private final AuthRequest authRequest;
    /** The config server and the user agent the request is sent with; resultCode: 1 ok, 4 forbidden, 5 other. */
    private final java.net.URL url;
    private final String requestTag;
    private int resultCode;

    public ConfigFetcher(String str, String str2, AuthRequest authRequest, Object marker) {
        java.net.URL parsed = null;
        try {
            parsed = new java.net.URL(str);
        } catch (java.net.MalformedURLException e) {
            // left null: the post fails and fetchConfig returns null
        }
        this.url = parsed;
        this.requestTag = str2;
        this.authRequest = authRequest;
    }

    /** The result of the last fetchConfig: 1 ok, 4 forbidden, 5 other (LorspClient). */
    public final int getStatus() {
        return resultCode;
    }

    public final ApiConfig fetchConfig() {
        try {
            PostRequest postRequest = new PostRequest(url, 10000,
                    "", null, requestTag);
            String valueOf = String.valueOf(authRequest.toJson());
            decode(true, new int[]{}, new byte[]{}).intern();
            // Reset before posting, so a post that never sets the field leaves -1, which the
            // mapping below treats as 5.
            postRequest.responseCode = -1;
            postRequest.post(valueOf, 2);
            int responseCode = postRequest.responseCode;
            int result;
            // For example, 200 becomes 1, 403 becomes 4, and 500 or the -1 left by a failed post
            // becomes 5.
            if (responseCode == 200) {
                result = 1;
            } else if (responseCode == 403) {
                result = 4;
            } else {
                result = 5;
            }
            resultCode = result;
            decode(true, new int[]{}, new byte[]{}).intern();
            Integer.valueOf(responseCode);
            Integer.valueOf(resultCode);
            // Any non-200 result returns null here, leaving the body unread.
            if (resultCode != 1) {
                return null;
            }
            decode(true, new int[]{}, new byte[]{}).intern();
            StringBuilder responseBody = postRequest.response;
            // A null body becomes an empty string, which the ApiConfig constructor rejects with
            // JSONException; the catch below then returns null while resultCode still reads 1.
            String json = responseBody == null ? "" : responseBody.toString();
            return new ApiConfig(json);
        } catch (Exception e) {
            decode(true, new int[]{}, new byte[]{}).intern();
        }
        return null;
    }

    // Rebuilds an obfuscated string from the table: optional bit expansion, rotation, reversal and shift.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        if (params.length == 0) {
            return "";
        }
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        if (bits != null) {
            char[] expanded = new char[length];
            int previous = 0;
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    // Each output char is twice the input char, plus its bit, minus the previous
                    // output char, so every char depends on the one before it.
                    expanded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    expanded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = expanded[i];
            }
            chars = expanded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Moves the first rotation chars to the end: "abcde" with rotation 2 becomes "cdeab".
            int rest = length - rotation;
            System.arraycopy(copy, 0, chars, rest, rotation);
            System.arraycopy(copy, rotation, chars, 0, rest);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                // Subtracts shift from every char after reversal, so "bcd" with shift 1 becomes
                // "abc".
                chars[i] -= shift;
            }
        }
        return new String(chars);
    }
}
