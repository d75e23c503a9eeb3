/*
 * Request outcomes, each holding a lowercase string value, such as "not_found" for NOT_FOUND.
 */
package app.core;

/** Enumeration describing possible request results. */
public enum RequestResult {
    CANCELLED("cancelled"),

    EXPIRED("expired"),

    GENERIC("generic"),

    NETWORK("network"),

    NOT_FOUND("not_found"),

    SUCCESS("success");

    public final String value;

    RequestResult(String value) {
        this.value = value;
    }
}
