package app.core;

/**
 * Shortens a stack trace before it is recorded. StackTraceTrimmer implements trim; ThrowableInfo
 * calls it as filter.
 */
interface StackTraceFilter {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);

    default StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        return trim(stackTrace);
    }
}
