/*
 * Forwards an upload response to AppController.handleUploadResponse with the key given at
 * construction, dropping the URL and headers, so each callback instance serves one key.
 */
package app.core;

import java.util.List;
import java.util.Map;

final class UploadResponseCallback implements ResponseCallback {

    private final AppController appController;
    private final String key;

    UploadResponseCallback(AppController appController, String str) {
        this.appController = appController;
        this.key = str;
    }

    @Override
    public final void onComplete(String url, int statusCode, Throwable throwable, byte[] body, Map<String, List<String>> header) {
        appController.handleUploadResponse(statusCode, throwable, body, key);
    }

}
