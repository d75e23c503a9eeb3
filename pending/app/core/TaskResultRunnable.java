package app.core;

import androidx.lifecycle.LiveData;
import com.google.android.play.core.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

    public final class TaskResultRunnable implements Runnable {
        private ResultHolder holder;
        private Task task;

        private TaskResultRunnable() {}

        public TaskResultRunnable(ResultHolder holder, Task task) {
            this.holder = holder;
            this.task = task;
        }

        @Override
        public final void run() {
            synchronized (this.holder.lock) {
                if (this.holder.result != null) {
                    this.holder.result.complete(this.task.getResult());
                }
            }
        }
    }
