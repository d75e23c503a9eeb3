/*
 * Callback for a notifyModuleCompleted request that sends the notification again when the service
 * reports an error. Each retry passes retryCount minus one, so the number of further attempts
 * shrinks with every error.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;

final class NotifyCompletedRetryCallback extends ResultCallback3<Void> {
	private ServiceBridge.SessionContext sessionContext;
	private int sessionId;
	private String moduleName;
	private int retryCount;

	NotifyCompletedRetryCallback(ServiceBridge.SessionContext sessionContext, TaskCompletionSource completer, int sessionId, String moduleName,
			int retryCount) {
		super(sessionContext, completer);
		this.sessionContext = sessionContext;
		this.sessionId = sessionId;
		this.moduleName = moduleName;
		this.retryCount = retryCount;
	}

	@Override
	public final void onError(Bundle bundle) {
		// A ResultSubscriber is registered on the session store connection before the error is
		// logged and the retry is issued.
		ServiceConnector<RemoteService> sessionStore = sessionContext.sessionStore;
		sessionStore.subscribe(new ResultSubscriber(sessionStore));
		int errorCode = bundle.getInt("error_code");
		Logging.LogTag logTag = ServiceBridge.SessionContext.logTag;
		Object[] args = {errorCode};
		if (Log.isLoggable("PlayCore", Log.ERROR)) {
			Logging.LogTag.log(logTag.tag, "onError(%d), retrying notifyModuleCompleted...", args);
		}
		int count = retryCount;
		// With retryCount 2, an error calls notifyModuleCompleted with 1. A count of 0 or below
		// issues no further call.
		if (count > 0) {
			sessionContext.notifyModuleCompleted(sessionId, moduleName, count - 1);
		}
	}
}
