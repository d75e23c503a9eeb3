/*
 * Asks the remote service to cancel downloads for a list of modules. execute wraps each name in
 * its own Bundle and sends the batch with the session's package name and fresh request options. It
 * hands completer to a ResultCallback3 for the reply. A RemoteException from the call is only
 * logged.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CancelDownloadsTask extends SessionTask {
    private SessionContext sessionContext;
    private List moduleNames;
    private TaskCompletionSource completer;

    @Override
    public final void execute() {
        Collection collection = moduleNames;
        // Presized to the name count: two names such as "base" and "extra" give two Bundles, each
        // holding one "module_name" entry.
        ArrayList arrayList = new ArrayList(collection.size());
        for (String str : (Collection<String>)collection) {
            Bundle extras = new Bundle();
            extras.putString("module_name", str);
            arrayList.add(extras);
        }

        try {
            sessionContext.bridge.remoteService.cancelDownloads(sessionContext.packageName,
                    arrayList, SessionContext.createRequestOptions(),
                    new ResultCallback3<>(sessionContext, this.completer, (byte) 0));
        } catch (RemoteException e) {
            LogTag logTag = SessionContext.logTag;
            Object[] argsArray = new Object[]{moduleNames};

            // The log line, which lists moduleNames, is written only when the "PlayCore" tag
            // allows error level.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                LogTag.log(logTag.logger, "cancelDownloads(%s)", argsArray);
            }
        }
    }

    public CancelDownloadsTask(SessionContext sessionContext, TaskCompletionSource taskCompleter, List moduleNames, TaskCompletionSource completer) {
        super(taskCompleter);
        this.sessionContext = sessionContext;
        this.moduleNames = moduleNames;
        this.completer = completer;
    }
}
