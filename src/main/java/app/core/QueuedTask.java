/*
 * Base state for a queued operation: subclasses supply cancel and a type number, while each
 * instance carries a fixed id, a state starting at NOT_STARTED, a result code of 0, timestamps,
 * priority and its own RetryTimer.
 */
package app.core;

/**
 * Base class for a queued operation.
 */
public abstract class QueuedTask {

  public static enum TaskState {
    NOT_STARTED,
    IN_PROGRESS,
    CANCELLED,
    COMPLETED
  }

  public abstract void cancel();

  public abstract int getType();

  public long startedAt;
  public long completedAt;
  public final long id;
  public TaskState state;
  public int resultCode;
  public int priority;
  boolean persistent;
  RetryTimer retryTimer;

  public QueuedTask(long param) {
    this.startedAt = 0L;
    this.completedAt = 0L;
    this.id = param;
    this.state = TaskState.NOT_STARTED;
    retryTimer = new RetryTimer();
    resultCode = 0;
    persistent = false;
  }

  public QueuedTask(long param, boolean persistent) {
    this(param);
    this.persistent = persistent;
  }
}
