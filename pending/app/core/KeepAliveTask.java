/*
 * Sends one keep-alive request for the session's package over the keep-alive service connection.
 * The reply goes to KeepAliveCallback, which completes keepAliveCompleter and may schedule another
 * round.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class KeepAliveTask extends SessionTask {
	private ServiceBridge.SessionContext session;
	private TaskCompletionSource keepAliveCompleter;

	public KeepAliveTask(ServiceBridge.SessionContext session, TaskCompletionSource completer, TaskCompletionSource keepAliveCompleter) {
		super(completer);
		this.session = session;
		this.keepAliveCompleter = keepAliveCompleter;
	}

	@Override
	public final void execute() {
		try {
			session.keepAliveStore.service.keepAlive(session.packageName, ServiceBridge.SessionContext.newBundle(),
					new KeepAliveCallback(session, keepAliveCompleter));
		} catch (RemoteException e) {
			Logging.LogTag logTag = ServiceBridge.SessionContext.logTag;
			Object[] args = new Object[0];
			if (Log.isLoggable("PlayCore", Log.ERROR)) {
				Logging.LogTag.log(logTag.tag, "keepAlive", args);
			}
		}
	}
}
