/*
 * Scan lifecycle states, each paired with a string value; IDLE maps to "not_started".
 */
package app.core;

public enum ScanState {
    IDLE("not_started"),
    SCANNING_FILES("in_progress"),
    FINISHED("completed"),
    ERROR("error"),
    CANCELLED("cancelled");

    public final String value;

    ScanState(String value) {
        this.value = value;
    }
}
