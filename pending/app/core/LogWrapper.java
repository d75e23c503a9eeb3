package app.core;

/**
 * Binds one level and two flags so callers pass only a message and up to three arguments.
 */
public final class LogWrapper {
    private final AppIdFormatter formatter;
    private final int level;
    private final boolean firstFlag;
    private final boolean secondFlag;

    LogWrapper(AppIdFormatter formatter, int level, boolean firstFlag, boolean secondFlag) {
        this.formatter = formatter;
        this.level = level;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * Unused argument slots are passed as null, so every overload reaches the same formatter call.
     */
    public final void log(String message) {
        formatter.log(level, firstFlag, secondFlag, message, null, null, null);
    }

    public final void log(String message, Object a) {
        formatter.log(level, firstFlag, secondFlag, message, a, null, null);
    }

    public final void log(String message, Object a, Object b) {
        formatter.log(level, firstFlag, secondFlag, message, a, b, null);
    }

    public final void log(String message, Object a, Object b, Object c) {
        formatter.log(level, firstFlag, secondFlag, message, a, b, c);
    }
}
