/*
 * Forwards every completed response's URL, status code, error, body and headers unchanged to
 * AppController.handleResponse, with no filtering in between.
 */
package app.core;

import java.util.List;
import java.util.Map;

final class AppResponseCallback implements ResponseCallback {

    private final AppController appController;

    AppResponseCallback(AppController appController) {
        this.appController = appController;
    }

    @Override
    public final void onComplete(String url, int statusCode, Throwable throwable, byte[] data, Map<String, List<String>> headers) {
        appController.handleResponse(url, statusCode, throwable, data, headers);
    }
}
