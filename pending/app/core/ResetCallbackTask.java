/*
 * Clears the holder's callback by setting it to null when run as a task.
 */
package app.core;

final class ResetCallbackTask implements Runnable {
    private final CallbackHolder holder;

    ResetCallbackTask(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.setCallback(null);
    }

}
