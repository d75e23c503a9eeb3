package app.core;

/** Moved out of BooleanFlagAction (was its nested CallbackRunner; a Play Core task-callback copy nobody uses). */
    public final class TaskCallbackRunner implements Runnable {
        private TaskHolder taskHolder;
        private Task task;

        private TaskCallbackRunner() {}

        public TaskCallbackRunner(TaskHolder holder, Task task) {
            this.taskHolder = holder;
            this.task = task;
        }

        @Override
        public final void run() {
            synchronized (taskHolder.lock) {
                if (taskHolder.callback != null) {
                    taskHolder.callback.onResult(task.result());
                }
            }
        }
}
