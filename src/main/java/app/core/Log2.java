package app.core;

/**
 * What is left of the library logger calls whose arguments the release build stripped
 * (Log2.getInstance(), Log2.log(), Log2.trace()): there is nothing left to log, so each does nothing.
 */
public final class Log2 {
    private static final Log2 INSTANCE = new Log2();

    private Log2() {
    }

    public static Log2 getInstance() {
        return INSTANCE;
    }

    public static void log() {
    }

    public static void trace() {
    }
}
