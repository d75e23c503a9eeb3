/*
 * Completes a pending task with the chunk file descriptor that the remote service returns, after
 * the base callback has done its own success handling.
 */
package app.core;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ChunkFileDescriptorCallback extends ResultCallback3<ParcelFileDescriptor> {
	ChunkFileDescriptorCallback(ServiceBridge.SessionContext sessionContext, TaskCompletionSource completer) {
		super(sessionContext, completer);
	}

	@Override
	public final void onSuccess(Bundle bundle, Bundle extraArgs) {
		super.onSuccess(bundle, extraArgs);

		// A missing chunk_file_descriptor entry gives null, which then becomes the task result.
		ParcelFileDescriptor parcelFd = bundle.getParcelable("chunk_file_descriptor");
		completer.task.setResult(parcelFd);
	}
}
