package app.core;

import kotlin.Unit;

    public final class TaskEnableRunnable implements Runnable {
        private TaskRunnable task;
        private boolean enabled;

        @Override
        public final void run() {
            TaskRunnable.setEnabled(this.task, this.enabled);
        }

        public TaskEnableRunnable(TaskRunnable task, boolean enabled) {
            this.task = task;
            this.enabled = enabled;
        }

        private TaskEnableRunnable() {
        }
    }
