/*
 * Worker thread that, once it holds a permit from the scheduler's semaphore, drains a shared task
 * queue, sleeps on a private lock while the queue is empty, and ends if the queue is still empty
 * after that sleep. Other threads call wake to cut the sleep short. On exit it returns the permit,
 * notifies threads waiting on the scheduler monitor and clears whichever scheduler thread
 * reference pointed to it.
 */
package app.core;

import android.os.Process;

import app.core.R;

import java.util.concurrent.BlockingQueue;

final class TaskWorker extends Thread {
  
  private final TaskScheduler scheduler;
  private final Object lock;
  private final BlockingQueue<Task<?>> queue;
  
  private boolean released = false;

  //---------------------------------------------------------------------------
  // Constructor
  //---------------------------------------------------------------------------

  public TaskWorker(
      TaskScheduler scheduler,
      String name,
      BlockingQueue queue
  ) {
    super();
    this.scheduler = scheduler;
    R.a.write((Object) name);
    R.a.write(queue);

    lock = new Object();
    this.queue = queue;
    setName(name);
  }

  
  @Override
  public final void run() {

    boolean isAcquired = false;
    // Interrupts do not stop the thread here; it logs and retries until a permit is acquired.
    while (!isAcquired) {
      try {
        scheduler.semaphore.acquire();
        isAcquired = true;
      } catch (InterruptedException e) {
        logInterrupted(e);
      }
    }

    try {
      // Priority of this thread at start, reused for tasks flagged background.
      final int background = Process.getThreadPriority(Process.myTid());
      while (true) {

        Task task;
        while ((task = queue.poll()) != null) {

          // Adjust thread priority according the task type,
          // and then run the task synchronously.

          Process.setThreadPriority(
              task.background
                  ? background
                  : Process.THREAD_PRIORITY_BACKGROUND);

          task.run();
        }

        synchronized (lock) {
          // Skips the wait when work has arrived or shutdown is set; otherwise sleeps up to 30
          // seconds or until wake is called.
          if (!(queue.peek() != null || scheduler.shutdown)) {
            try {
              lock.wait(30000L);
            } catch (InterruptedException e) {
              logInterrupted(e);
            }
          }
        }

        synchronized (scheduler.monitor) {
          // An empty queue here ends the loop and the thread; a nonempty one starts another drain
          // pass.
          if (queue.peek() == null) {

            if (scheduler.getFlags().isEnabled(TaskFlags.IDLE_CHECK)) {
              exit();
            }
            break;
          }
        }
      }

    } finally {
      exit();
    }

  }

  
  // Release thread explicitly.
  //
  private void exit() {
    synchronized (scheduler.monitor) {
      // The released flag makes exit take effect once, although run can reach it twice: from the
      // idle check and from the finally block.
      if (!released) {

        scheduler.semaphore.release();
        scheduler.monitor.notifyAll();

        if (this == scheduler.workerThread) {
          TaskScheduler.setWorkerThread(scheduler,null);
        } else if (this == TaskScheduler.getNetworkThread(scheduler)) {
          TaskScheduler.setNetworkThread(scheduler,null);
        } else {
          scheduler.getLogger().getErrorLogger().logError(
              "Current scheduler thread is neither worker nor network");
        }

        released = true;
      }
    }
  }

  public final void wake() {
    synchronized (lock) {
      lock.notifyAll();
    }
  }
  
  private void logInterrupted(InterruptedException e) {
    scheduler.getLogger().getWarningLogger()
        .log(this.getName()+" was interrupted", e);
  }
  
}
