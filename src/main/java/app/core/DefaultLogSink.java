package app.core;

import android.util.Log;

/**
 * The sink AppLogger installs when none is given: writes to the Android log.
 */
final class DefaultLogSink implements AppLogger.LogSink {

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    @Override
    public void flush(String tag) {
    }

    @Override
    public void bindTag(String tag, int level) {
    }

    @Override
    public void start() {
    }
}
