/*
 * Runs the background transition after the delayed check. It may set the stored background flag,
 * pauses and updates the session when tracking is off, and always logs an "_ab" event stamped with
 * the check's start time.
 */
package app.core;

import android.os.Bundle;

final class BackgroundEventTask implements Runnable {

    private final BackgroundCheck check;

    @Override
    public final void run() {

        BackgroundCheck backgroundCheck = this.check;

        BackgroundTimer timer = backgroundCheck.timer;

        long startTime = backgroundCheck.startTime;
        long pauseTime = backgroundCheck.pauseTime;

        timer.sessionTracker.checkThread();
        timer.sessionTracker
                .getLogger().info()
                .log("Application going to the background");

        if (timer.sessionTracker.getSettings().isFlagEnabled(ConfigFlags.DEFER_BACKGROUND_STATE)) {

            timer.sessionTracker.getPreferences()
                    .inBackground.set(true);
        }

        Bundle bundle = new Bundle();

        // With tracking enabled, onActivityPaused has already paused the session, so this branch
        // covers only the other case.
        if (!timer.sessionTracker.getSettings().isSessionTrackingEnabled()) {

            timer.sessionTracker.sessionManager.pauseSession(pauseTime);

            boolean enabled;
            // With this flag on, the session duration up to the pause and the current screen go
            // into the bundle, and checkSession is told engagement was logged.
            if (timer.sessionTracker.getSettings().isFlagEnabled(ConfigFlags.ENGAGEMENT_ON_BACKGROUND)) {

                bundle.putLong("_et", timer.sessionTracker.getSessionDuration(pauseTime));

                enabled=true;

                CallbackHolder.putScreenInfo(timer.sessionTracker.getScreenTracker()
                        .getCurrentScreen(true), bundle, true);
            } else {
                enabled = false;
            }

            timer.sessionTracker.checkSession(false, enabled, pauseTime);
        }

        timer.sessionTracker
                .getEventLogger().logEvent("auto", "_ab", startTime, bundle);
    }

    BackgroundEventTask(BackgroundCheck check) {
        this.check = check;
    }

}
