/*
 * Handles the service's reply to a keep-alive request. It clears the session's keepingAlive flag
 * and, when the reply asks for it, schedules another keep-alive.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;

final class KeepAliveCallback extends ResultCallback3<Void> {
	private ServiceBridge.SessionContext sessionContext;

	KeepAliveCallback(ServiceBridge.SessionContext sessionContext, TaskCompletionSource completer) {
		super(sessionContext, completer);
		this.sessionContext = sessionContext;
	}

	@Override
	public final void onComplete(Bundle bundle, Bundle extraArgs) {
		super.onComplete(bundle, extraArgs);

		// The flag is reset atomically from true to false. Finding it already false is only logged
		// and does not stop the rescheduling below.
		if (!sessionContext.keepingAlive.compareAndSet(true, false)) {
			Logging.LogTag logTag = ServiceBridge.SessionContext.logTag;
			Object[] args = new Object[0];
			if (Log.isLoggable("PlayCore", Log.WARN)) {
				Logging.LogTag.log(logTag.tag, "Expected keepingAlive to be true, but was false.", args);
			}
		}

		// A keep_alive entry that is false or missing schedules nothing further.
		if (bundle.getBoolean("keep_alive")) {
			sessionContext.scheduleKeepAlive();
		}
	}
}
