package app.core;

import android.util.Log;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error payload. Only "reason" is always present, and null optional values are left out.
 */
public final class ErrorData {

	final JSONObject json = new JSONObject();

	/**
	 * @param reason    Reason for the error.
	 * @param code      Optional code representing the failure.
	 * @param category  Error category.
	 * @param message   Optional message.
	 * @param traceData Optional stack trace.
	 */
	public ErrorData(String reason, final String code, final ErrorCategory category, final String message, final String traceData) {
		// category must not be null, because its toString() is called here.
		populate(reason, code, category.toString(), message, traceData);
	}

	/**
	 * @param reason   Reason for the error.
	 * @param code     Optional code representing the failure.
	 * @param category Error category.
	 */
	public ErrorData(String reason, final String code, final ErrorCategory category) {
		populate(reason, code, category.toString(), null, null);
	}

	/**
	 * Constructs the error data with the provided reason and exception instance.
	 *
	 * @param reason    Reason for the error.
	 * @param exception An exception instance.
	 */
	public ErrorData(String reason, final Throwable exception) {
		// exception must not be null. This form sets no category, and the code is the exception's
		// class name.
		populate(reason, exception.getClass().getName(), null, exception.toString(), Log.getStackTraceString(exception));
	}

	@SuppressWarnings({"deprecation"})
	public enum ErrorCategory {
		CRASH, @Deprecated NETWORK, @Deprecated MEMORY, @Deprecated DISK, @Deprecated PERMISSION, @Deprecated USER, OTHER, FATAL, MAJOR, NORMAL, MINOR;

		@Override
		public final String toString() {
			// Locale.US keeps "MINOR" as "minor" even on devices whose default locale is Turkish.
			return super.toString().toLowerCase(Locale.US);
		}
	}

	private void populate(String reason, final String code, final String category, final String message, final String traceData) {

		if (reason == null) {
			UpstreamLog.error("Upstream.ErrorData", "ErrorData is missing mandatory 'reason' field!");
			UpstreamLog.error("Upstream.ErrorData", Log.getStackTraceString(new Exception("ErrorData is missing mandatory field 'reason'!")));
			// A null reason is logged with a stack trace that points to the caller, then sent as
			// an empty string.
			reason = "";
		}

		try {
			json.put("reason", reason);

			if (code != null) {
				json.put("code", code);
			}

			if (category != null) {
				json.put("category", category);
			}

			if (message != null) {
				json.put("message", message);
			}

			if (traceData != null) {
				json.put("stack_trace", traceData);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
