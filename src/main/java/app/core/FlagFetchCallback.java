/*
 * Handles the outcome of one flag download for its FlagFetchTask. It updates the shared loader's
 * serverOk flag, retry delay and task map, then hands the bitmap, or null on error, to the task's
 * callback.
 */
package app.core;

import android.graphics.Bitmap;

final class FlagFetchCallback extends BitmapRequest {
    private FlagIconLoader.FlagFetchTask task;

    FlagFetchCallback(FlagIconLoader.FlagFetchTask task, String url, int width, int height) {
        super(url, width, height);
        this.task = task;
    }

    @Override
    public final void onBitmapResponse(Bitmap bmp, String url) {
        // A success clears serverOk, so later requestFlag calls post at once, and removes the task
        // so the URL can be requested again.
        this.task.loader.serverOk = false;
        if (task.loader.tasks.containsKey(url)) {
            FlagIconLoader.FlagFetchTask pendingTask = task.loader.tasks.get(url);
            task.loader.handler.removeCallbacks(pendingTask);
            task.loader.tasks.remove(url);
        }

        if (task.callback != null) {
            this.task.callback.onBitmapLoaded(url, bmp);
        }
    }

    @Override
    public final void onErrorResult(NetworkErrorResult result, String url) {
        int resultCode = result.getResultCode();
        // Codes 201–399, and codes of 200 or below, give a one-minute retry with serverOk set.
        // Codes 400–499 give 30 minutes with it cleared, and 500 and above give 30 minutes with it
        // set.
        if (resultCode > 200 && resultCode < 400) {
            task.loader.retryDelay = 1 * 60 * 1000;
            task.loader.serverOk = true;
        } else if (resultCode > 200 && resultCode >= 400 && resultCode < 500) {
            task.loader.retryDelay = 30 * 60 * 1000;
            task.loader.serverOk = false;
        } else if (resultCode > 200 && resultCode >= 500) {
            task.loader.retryDelay = 30 * 60 * 1000;
            task.loader.serverOk = true;
        } else {
            task.loader.retryDelay = 1 * 60 * 1000;
            task.loader.serverOk = true;
        }

        // Once the delay has reached retryDelay it doubles: 30 min, then 60, then 120, then it
        // stays at the 120 cap. The task stays in the loader's map meanwhile.
        if (task.failures > 0 && task.delay >= task.loader.retryDelay) {
            task.schedule(task.loader.handler, -1L);
        } else {
            task.schedule(task.loader.handler, task.loader.retryDelay);
        }

        if (task.callback != null) {
            task.callback.onBitmapLoaded(url, null);
        }
    }

}
