/*
 * Runs Unit-returning tasks either on a shared background pool or on the Android main thread. Both
 * paths reject a null task and wrap the task in ActionRunnable before handing it over. The
 * main-thread path runs the task directly when the caller is already on the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * App executor
 */
public final class AppExecutors implements TaskExecutor {

    public static final AppExecutors INSTANCE = new AppExecutors();
    /**
     * Four-thread pool created once in the static block and shared by every caller; tasks wait in
     * its queue when all four threads are busy.
     */
    private static final ExecutorService executor;

    static {
        ExecutorService service = Executors.newFixedThreadPool(4);
        Preconditions2.checkNotNullExpressionValue(service, "Executors.newFixedThreadPool(NUMBER_OF_THREADS)");
        executor = service;
    }

    private AppExecutors() {
    }

    @Override
    public final void execute(Function0<Unit> task) {
        Preconditions2.checkNotNullParameter(task, "task");
        executor.execute(new ActionRunnable(task));
    }

    @Override
    public final void executeOnMainThread(Function0<Unit> task) {
        Preconditions2.checkNotNullParameter(task, "task");
        Looper mainLooper = Looper.getMainLooper();
        Preconditions2.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
        // On the main thread the task runs before this method returns. On any other thread a new
        // Handler posts it, so it runs later and this method returns first.
        if (mainLooper.getThread() == Thread.currentThread()) {
            task.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(task));
        }
    }
}
