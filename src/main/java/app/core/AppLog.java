package app.core;

import android.util.Log;

/**
 * The VPN SDK's log calls under the names CertificateManager uses, handed on to {@link AppLogger}.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void logDebug(String tag, String message) {
        AppLogger.debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        AppLogger.info(tag, message);
    }

    public static void logWarning(String tag, String message) {
        AppLogger.warn(tag, message);
    }

    public static void logError(String tag, Throwable throwable) {
        AppLogger.error(tag, Log.getStackTraceString(throwable));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        AppLogger.error(tag, message, throwable);
    }
}
