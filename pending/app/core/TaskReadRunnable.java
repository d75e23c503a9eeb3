package app.core;


    public final class TaskReadRunnable implements Runnable {
        private TaskRunnable task;

        @Override
        public final void run() {
            TaskRunnable.runTask(this.task);
        }

        @SuppressWarnings("unused")
        private TaskReadRunnable() {
        }

        public TaskReadRunnable(TaskRunnable task) {
            this.task = task;
        }
    }
