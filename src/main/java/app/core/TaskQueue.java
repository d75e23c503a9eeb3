package app.core;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs queued tasks one at a time on its own thread.
 */
public abstract class TaskQueue implements Runnable {

  /**
   * Task currently running.
   */
  private QueuedTask current;
  /**
   * Thread that runs the queued tasks.
   */
  public final Thread thread;
  public final LinkedBlockingQueue<QueuedTask> queue;
  public boolean currentCancelled;
  protected final JobRepository repository;
  /**
   * Thread busy state.
   */
  private boolean busy;
  private final ScanNotifier notifier;
  /**
   * Cleared by the owner, under this queue's lock, right after it queues a task.
   */
  public boolean idle = true;

  public TaskQueue(final ScanNotifier notifier, final String name, final JobRepository repository) {
    this.current = null;
    this.currentCancelled = false;
    this.notifier = notifier;
    this.repository = repository;
    this.busy = false;
    this.queue = new LinkedBlockingQueue<QueuedTask>();
    // The thread is only created here. run() starts when the owner calls thread.start().
    this.thread = new Thread(this);
    this.thread.setName(name);
  }

  private void cancelCurrent() {
    synchronized (this) {
      // Set under the lock before the task is cancelled. run checks it after onStart.
      this.currentCancelled = true;
    }

    onStop();

    if (current != null) {
      current.cancel();
      current.resultCode = 103;
    }
  }

  public final boolean isCurrentCancelled() {
    synchronized (this) {
      return currentCancelled;
    }
  }

  /**
   * Stops the local thread.
   */
  /**
   * Cancels everything and ends the thread, as stop does; called when the service goes away.
   */
  public final void flush() {
    stop();
  }

  public void stop() {
    this.thread.getId();

    this.cancelAll();
    // The interrupt wakes a blocking take(), so run returns.
    this.thread.interrupt();
  }

  /**
   * Cancels the queued or running task with the given id.
   *
   * @param id queued task identifier
   */
  public final void cancel(long id) {
    this.thread.getId();
    boolean cancelled = false;

    // Remove queued task from queue.
    Iterator<QueuedTask> iterator = this.queue.iterator();
    while (iterator.hasNext()) {
      QueuedTask qu = iterator.next();
      long _id = qu.id;
      if (_id == id) {
        iterator.remove();
        complete(qu);
        cancelled = true;
        break;
      }
    }

    if (!cancelled) {
      QueuedTask task = this.current;
      if (task == null) {
        return;
      }

      if (task.id == id) {
        cancelCurrent();
        repository.save(this.current);
      }
    }
  }

  public final boolean isIdle() {
    boolean isIdle = false;
    synchronized (this) {
      // Idle means nothing is queued and nothing is running.
      if (this.queue.peek() == null && this.current == null) {
        isIdle = true;
      }
    }

    return isIdle;
  }

  /**
   * Returns number of queued items this worker has.
   */
  public final int size() {
    synchronized (this) {
      return this.queue.size();
    }
  }

  @Override
  public final void run() {
    while (true) {
      // Reset on every pass, so a cancel of the previous task does not skip the next one.
      this.currentCancelled = false;
      // onIdle fires once per busy period, when the queue drains.
      if (this.busy && this.queue.size() == 0) {
        this.notifier.onIdle();
        this.busy = false;
        this.idle = true;
      }

      if (Thread.currentThread().isInterrupted()) {
        break;
      }

      this.thread.getId();
      QueuedTask base;
      try {
        // Blocks until a task is queued.
        base = this.queue.take();
        this.current = base;
      } catch (InterruptedException e) {
        // Thread.interrupt() was run while blocking.
        Thread.currentThread().interrupt();
        return;
      }

      if (!this.busy) {
        this.notifier.onBusy();
        this.busy = true;
      }
      onStart(this.current);

      synchronized (this) {
        // Task was interrupted/cancelled.
        if (this.currentCancelled) {
          onDone(this.current);
          continue;
        }
      }

      onExecute(this.current);
      onDone(this.current);

      synchronized (this) {
        this.current = null;
      }
    }
  }
  /**
   * Cancels and removes all jobs from the queue and also cancels the current job.
   */
  public final void cancelAll() {
    Iterator<QueuedTask> iterator = this.queue.iterator();
    while (iterator.hasNext()) {
      QueuedTask qt = iterator.next();
      complete(qt);
      iterator.remove();
    }

    this.queue.clear();
    this.cancelCurrent();
  }

  /**
   * Cancelled tasks end in the COMPLETED state, with 103 as the result, and are saved.
   */
  private void complete(QueuedTask qt) {
    qt.resultCode = 103;
    qt.state = QueuedTask.TaskState.COMPLETED;
    qt.completedAt = System.currentTimeMillis();
    repository.save(qt);
  }

  /**
   * This callback gets called when the current task is cancelled.
   */
  protected abstract void onStop();

  /**
   * This callback gets called before the task execution.
   */
  protected abstract void onStart(QueuedTask task);

  /**
   * This callback gets called after the task was completed or cancelled.
   */
  protected abstract void onDone(QueuedTask task);

  /**
   * Executes the queued task.
   */
  protected abstract void onExecute(QueuedTask task);
}
