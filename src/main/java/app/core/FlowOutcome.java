/*
 * Four ways a flow can end: success, back navigation, a received error, or a user abort.
 */
package app.core;

/**
 * Outcome of a flow.
 */
public enum FlowOutcome {
    SUCCESS,
    BACK_PRESSED,
    ERROR_RECEIVED,
    ABORTED_BY_USER;

    private static final FlowOutcome[] ALL_VALUES = new FlowOutcome[]{SUCCESS, BACK_PRESSED, ERROR_RECEIVED, ABORTED_BY_USER};
}
