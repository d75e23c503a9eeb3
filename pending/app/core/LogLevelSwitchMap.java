/*
 * Maps each LogLevel ordinal to a case number: DEBUG 1, INFO 2, ERROR 3, and any other level stays
 * 0.
 */
package app.core;

public final class LogLevelSwitchMap {
    public static final int[] $SwitchMap$o$LogLevel = new int[LogLevel.values().length];

    static {
        $SwitchMap$o$LogLevel[LogLevel.DEBUG.ordinal()] = 1;
        $SwitchMap$o$LogLevel[LogLevel.INFO.ordinal()] = 2;
        $SwitchMap$o$LogLevel[LogLevel.ERROR.ordinal()] = 3;
    }
}
