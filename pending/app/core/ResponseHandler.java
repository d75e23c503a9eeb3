package app.core;

/**
 * Reports its result through the callback instead of a return value.
 */
public interface ResponseHandler {
    void handle(HttpRequest request, ResultCallback<InfectionScanner.StringHolder> callback);
}
