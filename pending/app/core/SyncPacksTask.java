/*
 * Requests a pack sync from the remote service for the session's package, with no Bundle payload,
 * and routes the reply through a SessionStatesCallback bound to completer. Unlike the other
 * session tasks here, a RemoteException is also reported to the caller.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SyncPacksTask extends SessionTask {
    private SessionContext sessionContext;
    private TaskCompletionSource completer;

    @Override
    public final void execute() {
        try {
            this.sessionContext.bridge.remoteService.syncPacks(this.sessionContext.packageName, SessionContext.createRequestOptions(), new SessionStatesCallback(this.sessionContext, this.completer));
        } catch (RemoteException e) {
            LogTag logTag = SessionContext.logTag;
            Object[] objArr = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                LogTag.log(logTag.logger, "syncPacks", objArr);
            }
            // The checked RemoteException is wrapped in a RuntimeException and set on completer's
            // result holder, so anyone waiting on it observes the failure as well as the log line.
            TaskCompletionSource taskCompleter = this.completer;
            RuntimeException runtimeException = new RuntimeException(e);
            ResultHolder2 resultHolder2 = taskCompleter.resultHolder;
            resultHolder2.trySetException(runtimeException);
        }
    }

    public SyncPacksTask(SessionContext sessionContext, TaskCompletionSource taskCompleter, TaskCompletionSource completer) {
        super(taskCompleter);
        this.sessionContext = sessionContext;
        this.completer = completer;
    }
}
