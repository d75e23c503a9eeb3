/*
 * Completes the shared task with the service's integer result code once the base callback has
 * handled the result.
 */
package app.core;

import android.os.Bundle;
import com.google.android.gms.tasks.TaskCompletionSource;

final class IntTaskListener extends SplitInstallServiceCallback<Integer> {
    IntTaskListener(PurchaseController.SplitInstallHelper splitInstallHelper, TaskCompletionSource taskCompleter) {
        super(splitInstallHelper, taskCompleter);
    }

    @Override
    public final void onResult(int i, Bundle bundle) {
        // Base handling runs first, and only then is the task completed.
        super.onResult(i, bundle);
        this.completer.result.setResult(Integer.valueOf(i));
    }
}
