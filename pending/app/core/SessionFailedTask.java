/*
 * Notifies the remote service that a session has failed. execute builds a Bundle holding only
 * "session_id", adds the package name from SessionContext and fresh request options, and passes a
 * ResultCallback3 bound to completer to receive the reply. On RemoteException it writes an error
 * log line when the "PlayCore" tag permits and returns without further action.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionFailedTask extends SessionTask {
    private SessionContext sessionContext;
    private int sessionId;
    private TaskCompletionSource completer;

    @Override
    public final void execute() {
        try {
            SessionContext sessionContext = this.sessionContext;
            BridgeTarget bridgeTarget = sessionContext.bridge;
            RemoteService remoteService = bridgeTarget.remoteService;
            String packageName = sessionContext.packageName;

            int sessionId = this.sessionId;

            // A session id of 3, say, produces a Bundle with the single int entry "session_id" =
            // 3; no module name is involved.
            Bundle extras = new Bundle();
            extras.putInt("session_id", sessionId);

            RequestOptions options = SessionContext.createRequestOptions();

            ResultCallback3 callback = new ResultCallback3(this.sessionContext, this.completer, (short) 0);

            remoteService.notifySessionFailed(packageName, extras, options, callback);
        } catch (RemoteException e) {
            LogTag logTag = SessionContext.logTag;

            Object[] objArr = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                LogTag.log(logTag.logger, "notifySessionFailed", objArr);
            }
        }
    }

    public SessionFailedTask(SessionContext sessionContext, TaskCompletionSource taskCompleter, int sessionId, TaskCompletionSource completer) {
        super(taskCompleter);
        this.sessionContext = sessionContext;
        this.sessionId = sessionId;
        this.completer = completer;
    }
}
