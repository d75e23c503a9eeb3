/*
 * Four warning levels. WarningStateSwitchMaps gives each a switch case number.
 */
package app.core;

public enum WarningLevel {
    WARNING_RED,
    WARNING_YELLOW,
    EMPTY,
    PROTECTED
}
