package app.core;

import java.util.List;
import java.util.Map;

/**
 * Status, error, body and headers all arrive in one call, not in separate success and failure
 * methods.
 */
interface ResponseCallback {
    void onResponse(String uri, int statusCode, Throwable error, byte[] body,
                    Map<String, List<String>> headers);
}
