/*
 * Tells the remote service that one chunk of a module slice has been transferred. execute reads
 * the bridge's remote service and package name from the shared SessionContext. It builds the
 * request Bundle from the session id, module name, slice id and chunk index, and registers a
 * ResultCallback3 bound to completer for the answer. If the call throws RemoteException, an error
 * line is logged and nothing else happens.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChunkTransferTask extends SessionTask {
    private SessionContext sessionContext;
    private int sessionId;
    private String moduleName;
    private String sliceId;
    private int chunkIndex;
    private TaskCompletionSource completer;

    @Override
    public final void execute() {
        try {
            SessionContext sessionContext = this.sessionContext;
            BridgeTarget bridgeTarget = sessionContext.bridge;
            RemoteService remoteService = bridgeTarget.remoteService;
            String packageName = sessionContext.packageName;

            // Bundle layout is left to SessionContext.buildChunkBundle, unlike the sibling tasks
            // that fill their extras inline.
            Bundle chunkBundle = SessionContext.buildChunkBundle(this.sessionId, this.moduleName, this.sliceId, this.chunkIndex);

            RequestOptions options = SessionContext.createRequestOptions();

            ResultCallback3 callback = new ResultCallback3(this.sessionContext, this.completer, '\0');

            remoteService.notifyChunkTransferred(packageName, chunkBundle, options, callback);
        } catch (RemoteException e) {
            LogTag logTag = SessionContext.logTag;

            Object[] objArr = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                LogTag.log(logTag.logger, "notifyChunkTransferred", objArr);
            }
        }
    }

    /**
     * taskCompleter goes to the SessionTask superclass, while completer is kept for the result
     * callback; they arrive as separate parameters.
     */
    public ChunkTransferTask(SessionContext sessionContext, TaskCompletionSource taskCompleter, int sessionId, String moduleName, String sliceId, int chunkIndex, TaskCompletionSource completer) {
        super(taskCompleter);
        this.sessionContext = sessionContext;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkIndex = chunkIndex;
        this.completer = completer;
    }
}
