/*
 * Installed as the default uncaught exception handler, it logs each uncaught throwable through
 * AppLogger under a tag built from a char table, then hands the same thread and throwable to the
 * handler it wrapped. The earlier crash behavior therefore still runs after logging.
 */
package app.core;

import app.core.R;
final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The default handler from before this one was installed; it gets every uncaught exception
     * once the log entry is written.
     */
    private Thread.UncaughtExceptionHandler delegate;

    private static int counter;
    private static int index = 1;

    CrashLogHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.delegate = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        index = (counter + 97) % 128;
        char[] encoded = "".toCharArray();
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int position = 0;
        // Builds the tag two chars at a time, and R.If.read rewrites each pair in place before it
        // is copied out.
        while (position < encoded.length) {
            counter = (index + 35) % 128;
            pair[0] = encoded[position];
            int next = position + 1;
            pair[1] = encoded[next];
            R.If.read(pair, '\u9718', '\ueaa1', '\ue587', '\uea6f');
            decoded[position] = pair[0];
            decoded[next] = pair[1];
            position += 2;
            index = (counter + 27) % 128;
        }
        // The first decoded char holds the length of the tag that follows it
        if (decoded.length == 0) decoded = new char[1];
        char length = decoded[0];
        AppLogger.log(new String(decoded, 1, length).intern(), "Uncaught exception:", th);
        // Called after logging so the entry is written before the previous handler, which may end
        // the process, takes over.
        delegate.uncaughtException(thread, th);
        int i2 = counter + 19;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            ((CrashLogHandler) null).baseHashCode();
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
