/*
 * Asks the remote session service for the descriptor of one chunk of a module file, and routes the
 * answer into resultCompleter through ChunkFileDescriptorCallback. The SessionTask base gets the
 * other completer. execute() builds the request arguments from the stored session id, module name,
 * file name and chunk id.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetChunkFileDescriptorTask extends SessionTask {
	private ServiceBridge.SessionContext session;
	private int sessionId;
	private String moduleName;
	private String fileName;
	private int chunkId;
	private TaskCompletionSource resultCompleter;

	public GetChunkFileDescriptorTask(ServiceBridge.SessionContext session, TaskCompletionSource completer, int sessionId, String moduleName,
			String fileName, int chunkId, TaskCompletionSource resultCompleter) {
		super(completer);
		this.session = session;
		this.sessionId = sessionId;
		this.moduleName = moduleName;
		this.fileName = fileName;
		this.chunkId = chunkId;
		this.resultCompleter = resultCompleter;
	}

	@Override
	public final void execute() {
		try {
			// The call only dispatches the request, and the result arrives later through the
			// callback. A binder failure is caught below.
			session.sessionStore.service.getChunkFileDescriptor(session.packageName,
					ServiceBridge.SessionContext.buildArgs(sessionId, moduleName, fileName, chunkId),
					ServiceBridge.SessionContext.newBundle(),
					new ChunkFileDescriptorCallback(session, resultCompleter));
		} catch (RemoteException e) {
			Logging.LogTag logTag = ServiceBridge.SessionContext.logTag;
			Object[] args = {moduleName, fileName, chunkId, sessionId};
			if (Log.isLoggable("PlayCore", Log.ERROR)) {
				Logging.LogTag.log(logTag.tag, "getChunkFileDescriptor(%s, %s, %d, session=%d)", args);
			}
			// The RemoteException is wrapped in a RuntimeException and set on resultCompleter, so
			// the caller's task still finishes when the request cannot be sent.
			resultCompleter.task.setException(new RuntimeException(e));
		}
	}
}
