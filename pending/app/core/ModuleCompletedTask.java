/*
 * Reports to the remote service that a module in a session has completed. execute sends a Bundle
 * with "session_id" and "module_name" plus fresh request options. It passes a
 * NotifyCompletedRetryCallback that carries completer together with the same session id, module
 * name and moduleVersion. A RemoteException is logged under "PlayCore" at error level only.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleCompletedTask extends SessionTask {
    private SessionContext sessionContext;
    private int sessionId;
    private String moduleName;
    private TaskCompletionSource completer;
    /**
     * The version never goes into the request Bundle; it only reaches the callback.
     */
    private int moduleVersion;

    @Override
    public final void execute() {
        try {
            SessionContext sessionContext = this.sessionContext;
            BridgeTarget bridgeTarget = sessionContext.bridge;
            RemoteService remoteService = bridgeTarget.remoteService;
            String packageName = sessionContext.packageName;

            int sessionId = this.sessionId;
            String moduleName = this.moduleName;

            // Only the session id and module name are sent: for example, session 7 and module
            // "extra" yield a Bundle with exactly those two keys.
            Bundle extras = new Bundle();
            extras.putInt("session_id", sessionId);
            extras.putString("module_name", moduleName);

            RequestOptions options = SessionContext.createRequestOptions();

            NotifyCompletedRetryCallback callback = new NotifyCompletedRetryCallback(this.sessionContext, this.completer, this.sessionId, this.moduleName, this.moduleVersion);

            remoteService.notifyModuleCompleted(packageName, extras, options, callback);
        } catch (RemoteException e) {
            LogTag logTag = SessionContext.logTag;

            Object[] objArr = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                LogTag.log(logTag.logger, "notifyModuleCompleted", objArr);
            }
        }
    }

    public ModuleCompletedTask(SessionContext sessionContext, TaskCompletionSource taskCompleter, int sessionId, String moduleName, TaskCompletionSource completer, int moduleVersion) {
        super(taskCompleter);
        this.sessionContext = sessionContext;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.completer = completer;
        this.moduleVersion = moduleVersion;
    }
}
