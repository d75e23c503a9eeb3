/*
 * Adapts a Callable to Runnable, publishing the callable's return value or failure into a
 * TaskCompletionSource when run.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    final TaskCompletionSource resultHolder;
    final Callable callable;
    @Override
    public final void run() {
        try {
            resultHolder.setResult(callable.call());
        } catch (Exception e) {
            resultHolder.setException(e);
        } catch (Throwable th) {
            // setException accepts only an Exception, so an Error or other Throwable is wrapped in
            // a RuntimeException; ordinary exceptions are passed through unchanged.
            resultHolder.setException(new RuntimeException(th));
        }
    }

    public CallableRunnable(TaskCompletionSource resultHolder, Callable callable) {
        this.resultHolder = resultHolder;
        this.callable = callable;
    }
}
