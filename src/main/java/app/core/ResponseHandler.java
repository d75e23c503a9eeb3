/*
 * Sends an OkHttp request and reports a StringHolder result through a callback.
 */
package app.core;

public interface ResponseHandler {
    void send(okhttp3.Request request, ResultCallback<InfectionScanner.StringHolder> callback);
}
