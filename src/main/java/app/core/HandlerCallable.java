/*
 * Runs call() on a Handler's thread and blocks the calling thread until the result is ready.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class HandlerCallable<V> implements Callable<V> {
    public final V callOnHandler(Handler handler) {
        // Waiting on the handler's own thread would block the looper that has to run the task, so
        // the method refuses to run there.
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            throw new RuntimeException("Handler must not be for current thread");
        }
        FutureTask<V> future = new FutureTask<>(this);
        handler.post(future);
        while (true) {
            try {
                return future.get();
            } catch (ExecutionException | CancellationException e) {
                // An exception thrown by call(), or a cancelled task, reaches the caller wrapped
                // in a RuntimeException.
                throw new RuntimeException(e);
            } catch (InterruptedException ignored) {
            }
        }
    }

    public final V runOn(Handler handler) {
        return callOnHandler(handler);
    }
}
