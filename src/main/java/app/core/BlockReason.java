/*
 * Six constants naming why something is blocked.
 */
package app.core;

public enum BlockReason {
    BEDTIME,
    TIME_LIMIT_EXCEEDED,
    ALWAYS_BLOCKED,
    EXPLOIT,
    SPLIT_SCREEN_EXPLOIT,
    BROWSER_ENFORCEMENT;
}
