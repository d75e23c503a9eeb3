package app.core;

import java.util.List;
import java.util.Map;

interface ResponseCallback2 {
    /**
     * Delivers the outcome for name: code, any throwable, raw body and headers.
     */
    void onResponse(String name, int resultCode, Throwable throwable, byte[] body, Map<String, List<String>> headers);
}
