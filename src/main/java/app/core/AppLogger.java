/*
 * Static front end that forwards leveled log calls to one installed LogSink and drops them while
 * none is set. setSink installs a sink, replays the stored per-tag levels through bindTag, then
 * calls start. Each logging method copies the sink field into a local before the null check, so a
 * call uses one sink throughout even if setSink runs at the same moment. Most level-named methods
 * are aliases over info, debug, warn, error and logVerbose, and those taking a Throwable append
 * its stack trace to the message.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Pluggable logging sink abstraction.
 * <p>
 * Messages are forwarded to the installed sink; while none is installed they are dropped.
 */
public final class AppLogger {

    // -- Public contract a logger sink must implement ------------------------------------------
    public interface LogSink {
        /**
         * priority is one of the android.util.Log level constants, such as Log.INFO.
         */
        void log(int priority, String tag, String message);
        void flush(String tag);
        /**
         * Called by setSink once per stored tag, before start.
         */
        void bindTag(String tag, int level);
        /**
         * Called once per setSink, after every bindTag.
         */
        void start();
    }

    // Installed sink; when null, messages are dropped.
    private static LogSink sink;
    /**
     * Tag-to-level map replayed into every sink that setSink installs.
     */
    private static Map<String, Integer> settings = new HashMap<>();


    /** Installs the given sink, or the default one when null, and replays the stored settings. */
    public static void setSink(LogSink s) {
        // After this line sink is never null, since null selects LogDispatcher.
        sink = (s != null) ? s : new LogDispatcher();
        // bindTag runs before start, so a sink knows its tag levels before it begins.
        for (Map.Entry<String, Integer> entry : settings.entrySet()) {
            sink.bindTag(entry.getKey(), entry.getValue());
        }
        sink.start();
    }

    /**
     * Logged at INFO with an empty tag.
     */
    public static void logRaw(String message) {
        LogSink s = sink;
        if (s == null) {
            return;
        }
        s.log(Log.INFO, "", message);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        // The trace joins the message after a newline; by string concatenation a null message
        // becomes the text "null".
        message += "\n" + Log.getStackTraceString(throwable);
        LogSink s = sink;
        if (s != null) s.log(Log.DEBUG, tag, message);
    }

    public static void debugf(String tag, String format, Object... args) {
        // Formatting happens with Locale.US before the sink check, so a bad format throws
        // IllegalFormatException here even when no sink is installed.
        String message = String.format(Locale.US, format, args);
        LogSink s = sink;
        if (s != null) s.log(Log.DEBUG, tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        message += "\n" + Log.getStackTraceString(throwable);
        LogSink s = sink;
        if (s != null) s.log(Log.WARN, tag, message);
    }

    public static void warn(String tag, Throwable throwable) {
        String message = Log.getStackTraceString(throwable);
        LogSink s = sink;
        if (s != null) s.log(Log.WARN, tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        message += "\n" + Log.getStackTraceString(throwable);
        LogSink s = sink;
        if (s != null) s.log(Log.ERROR, tag, message);
    }

    /**
     * Package-private. Logs at INFO, under the caller's tag, one long-screen trait, one size
     * bucket, then four metric lines.
     */
    static void logDisplayInfo(Context context, String tag) {
        Configuration cfg = context.getResources().getConfiguration();

        // Layout traits
        if ((cfg.screenLayout & Configuration.SCREENLAYOUT_LONG_NO) != 0) {
            LogSink s = sink;
            if (s != null) s.log(Log.INFO, tag, "SCREENLAYOUT_LONG_NO");
        } else if ((cfg.screenLayout & Configuration.SCREENLAYOUT_LONG_YES) != 0) {
            LogSink s = sink;
            if (s != null) s.log(Log.INFO, tag, "SCREENLAYOUT_LONG_YES");
        }

        // Size buckets
        if ((cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            LogSink s = sink;
            if (s != null) s.log(Log.INFO, tag, "SCREENLAYOUT_SIZE_XLARGE");
        } else if ((cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            LogSink s = sink;
            if (s != null) s.log(Log.INFO, tag, "SCREENLAYOUT_SIZE_LARGE");
        } else if ((cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            LogSink s = sink;
            if (s != null) s.log(Log.INFO, tag, "SCREENLAYOUT_SIZE_NORMAL");
        } else if ((cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            LogSink s = sink;
            if (s != null) s.log(Log.INFO, tag, "SCREENLAYOUT_SIZE_SMALL");
        }

        // Metrics snapshot
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        String line = "density:" + dm.density;
        LogSink s = sink; if (s != null) s.log(Log.INFO, tag, line);

        line = "densityDpi:" + dm.densityDpi;
        s = sink; if (s != null) s.log(Log.INFO, tag, line);

        // %f prints six decimals, e.g. "xdpi:420.000000 ydpi:420.000000".
        line = String.format(Locale.US, "xdpi:%f ydpi:%f", dm.xdpi, dm.ydpi);
        s = sink; if (s != null) s.log(Log.INFO, tag, line);

        // Dp sizes come from the Configuration, not from DisplayMetrics.
        line = String.format(Locale.US,
                "screenWidthDp:%d screenHeightDp:%d smallestScreenWidthDp:%d",
                cfg.screenWidthDp, cfg.screenHeightDp, cfg.smallestScreenWidthDp);
        s = sink; if (s != null) s.log(Log.INFO, tag, line);
    }

    public static void logVerbose(String tag, String message) {
        LogSink s = sink;
        if (s != null) s.log(Log.VERBOSE, tag, message);
    }

    public static void info(String tag, String message) {
        LogSink s = sink;
        if (s != null) s.log(Log.INFO, tag, message);
    }

    public static void error(String tag, String message) {
        LogSink s = sink;
        if (s != null) s.log(Log.ERROR, tag, message);
    }

    public static void warn(String tag, String message) {
        LogSink s = sink;
        if (s != null) s.log(Log.WARN, tag, message);
    }

    public static void debug(String tag, String message) {
        LogSink s = sink;
        if (s != null) s.log(Log.DEBUG, tag, message);
    }

    // Names the SDK's callers use for the same levels.
    public static void addSink(LogSink s) {
        setSink(s);
    }

    /**
     * The plain two-String form logs at INFO, while the Throwable forms below log at WARN.
     */
    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void log(String tag, Throwable throwable) {
        warn(tag, throwable);
    }

    public static void log(String tag, String message, Throwable throwable) {
        warn(tag, message, throwable);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void logWarning(String tag, String message) {
        warn(tag, message);
    }

    public static void warning(String tag, String message) {
        warn(tag, message);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    /**
     * Logs only the stack trace, at ERROR, with no separate message.
     */
    public static void logError(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public static void error(String tag, Throwable throwable) {
        error(tag, Log.getStackTraceString(throwable));
    }

    public static void trace(String tag, String message) {
        logVerbose(tag, message);
    }

    public static void write(String tag, String message) {
        debug(tag, message);
    }

    /**
     * Both arguments are formatted with Locale.US and logged at DEBUG.
     */
    public static void logFormat(String tag, String format, String arg1, String arg2) {
        debugf(tag, format, arg1, arg2);
    }

    /**
     * Passes the tag to the sink's flush; does nothing while no sink is installed.
     */
    public static void flush(String tag) {
        LogSink s = sink;
        if (s != null) s.flush(tag);
    }

}
