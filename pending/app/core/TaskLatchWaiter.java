package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

  public final class TaskLatchWaiter implements Continuation {
    private CountDownLatch latch;

    @Override
    public final Object onComplete(Task result) {
      return Awaiter.await(this.latch);
    }

    private TaskLatchWaiter() {
    }

    public TaskLatchWaiter(CountDownLatch latch) {
      this.latch = latch;
    }
  }
