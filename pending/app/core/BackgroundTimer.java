/*
 * Keeps the pending background check for a SessionTracker, posts it to the tracker's handler with
 * a delay, and removes it on resume.
 */
package app.core;

final class BackgroundTimer {

    /**
     * Each schedule replaces this, so cancel removes whichever check was stored last.
     */
    private BackgroundCheck check;

    final SessionTracker sessionTracker;

    BackgroundTimer(SessionTracker sessionTracker) {
        this.sessionTracker = sessionTracker;
    }

    final void cancel() {

        sessionTracker.checkThread();

        if (check != null) {
            sessionTracker.handler.removeCallbacks(check);
        }

        // Clears the deferred background flag that BackgroundEventTask may have set.
        if (sessionTracker.getSettings().isFlagEnabled(ConfigFlags.DEFER_BACKGROUND_STATE)) {

            sessionTracker.getPreferences()
                    .inBackground.set(false);
        }
    }

    // Treats the app as backgrounded unless an activity resumes within two seconds.
    final void schedule(long startTimeMillis) {

        DelegatingComponent tracker = sessionTracker;

        check = new BackgroundCheck(this,
                tracker.getClock().currentTimeMillis(), startTimeMillis);

        sessionTracker.handler.postDelayed(check, 2000);
    }
}
