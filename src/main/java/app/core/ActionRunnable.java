package app.core;

import kotlin.jvm.functions.Function0;

/** Runs a Kotlin task on an executor (AppExecutors). */
public final class ActionRunnable implements Runnable {

    private final Function0 function;

    public ActionRunnable(Function0 to) {
        function = to;
    }

    @Override
    public final void run() {
        function.invoke();
    }
}
