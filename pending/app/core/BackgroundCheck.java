/*
 * BackgroundTimer posts this to the main-looper handler; when it fires, it moves the work onto the
 * tracker's scheduler as a BackgroundEventTask.
 */
package app.core;

final class BackgroundCheck implements Runnable {

    final BackgroundTimer timer;

    long startTime;
    long pauseTime;

    BackgroundCheck(BackgroundTimer timer, long startTime, long pauseTime) {
        this.timer = timer;
        this.startTime = startTime;
        this.pauseTime = pauseTime;
    }

    @Override
    public final void run() {
        timer.sessionTracker.getScheduler().execute(new BackgroundEventTask(this));
    }

}
