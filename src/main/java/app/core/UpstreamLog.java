package app.core;

import android.util.Log;

/**
 * Internal logging helper
 */
@SuppressWarnings("unused")
public final class UpstreamLog {

	/**
	 * Discards every message until setHandler is called.
	 */
	private static LogHandler handler = new NoOpLogHandler();

	/**
	 * Set log handler
	 *
	 * @param handler Log handler
	 */
	public static void setHandler(final LogHandler handler) {
		// handler must not be null, because every later log call goes to it directly.
		UpstreamLog.handler = handler;
	}


	/**
	 * Print debug message
	 *
	 * @param tag     Log tag
	 * @param message Message to log
	 */
	public static void debug(final String tag, final String message) {
		handler.log(Log.DEBUG, tag, message);
	}

	/**
	 * Print error message
	 *
	 * @param tag     Log tag
	 * @param message Message to log
	 */
	public static void error(final String tag, final String message) {
		handler.log(Log.ERROR, tag, message);
	}

	/**
	 * Print error message
	 *
	 * @param tag     Log tag
	 * @param message Message to log
	 * @param cause   Cause of message
	 */
	public static void error(final String tag, final String message, final Throwable cause) {
		// This overload carries no level. The handler decides how to record an error with a cause.
		handler.log(tag, message, cause);
	}

	/**
	 * Print error message (the library's exception logging)
	 *
	 * @param tag     Log tag
	 * @param message Message to log
	 */
	public static void log(final String tag, final String message) {
		error(tag, message);
	}

	/**
	 * Print warning message with its cause
	 *
	 * @param tag     Log tag
	 * @param message Message to log
	 * @param cause   Cause of message
	 */
	public static void warn(final String tag, final String message, final Throwable cause) {
		handler.log(Log.WARN, tag, message + '\n' + Log.getStackTraceString(cause));
	}

	/**
	 * Log handler
	 */
	public interface LogHandler {

		/**
		 * Print message to the log
		 *
		 * @param level   Log level
		 * @param tag     Log tag
		 * @param message Message to print
		 */
		void log(final int level, final String tag, final String message);

		/**
		 * Print error message to the log
		 *
		 * @param tag     Log tag
		 * @param message Message to print
		 * @param cause   Cause of message
		 */
		void log(final String tag, final String message, final Throwable cause);
	}

	/**
	 * Log handler that ignores the message
	 */
	final static class NoOpLogHandler implements LogHandler {

		@Override
		public final void log(final int level, final String tag, final String message) {
		}

		@Override
		public final void log(final String tag, final String message, final Throwable cause) {
		}
	}
}
