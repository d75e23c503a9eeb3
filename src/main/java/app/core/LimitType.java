/*
 * Two constants naming kinds of limit: bedtime and daily.
 */
package app.core;

public enum LimitType {
    BED_TIME,
    DAILY_LIMIT;
}
