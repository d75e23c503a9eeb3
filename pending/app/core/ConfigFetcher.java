package app.core;

/**
 * Posts the auth request and parses a successful response into an {@link ApiConfig}.
 */
public final class ConfigFetcher extends ScanJobManager.HttpRequest {
    private static char[] table = {};
    private final AuthRequest authRequest;

    public ConfigFetcher(String str, String str2, AuthRequest authRequest, NotificationController.Marker marker) {
        super(str, str2, null);
        this.authRequest = authRequest;
    }

    public final ApiConfig fetchConfig() {
        try {
            PostRequest postRequest = new PostRequest(url, 10000,
                    "", null, requestTag);
            String valueOf = String.valueOf(authRequest.buildBody());
            decode(true, new int[]{}, new byte[]{}).intern();
            postRequest.responseCode = -1;
            postRequest.send(valueOf, 2);
            int responseCode = postRequest.responseCode;
            int result;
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
            if (resultCode != 1) {
                return null;
            }
            decode(true, new int[]{}, new byte[]{}).intern();
            StringBuilder responseBody = postRequest.responseBody;
            String json = responseBody == null ? "" : responseBody.toString();
            return new ApiConfig(json);
        } catch (Exception e) {
            decode(true, new int[]{}, new byte[]{}).intern();
        }
        return null;
    }

    // Rebuilds an obfuscated string from the table: optional bit expansion, rotation, reversal and shift.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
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
                chars[i] -= shift;
            }
        }
        return new String(chars);
    }
}
