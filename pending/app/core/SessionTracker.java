/*
 * Turns activity resume and pause calls into session updates, delayed background checks and
 * foreground-lifecycle updates. A pause schedules a background check and may pause the session. A
 * resume cancels the pending check, may resume the session and passes the current clock time to
 * the lifecycle. DEFER_BACKGROUND_STATE decides whether the background flag is set at pause or
 * only when the delayed check runs.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class SessionTracker extends Initializable {

    private final BackgroundTimer backgroundTimer;

    protected final ForegroundLifecycle lifecycle;

    protected final SessionManager sessionManager;

    /**
     * Created lazily on the main looper by ensureHandler. BackgroundTimer posts and removes its
     * checks here, so a pause or resume runs ensureHandler first.
     */
    Handler handler;

    SessionTracker(AppContext appContext) {
        super(appContext);

        lifecycle = new ForegroundLifecycle(this);
        sessionManager = new SessionManager(this);
        backgroundTimer = new BackgroundTimer(this);
    }

    private void ensureHandler() {

        checkThread();

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    final void onActivityResumed(long timestamp) {

        checkThread();
        ensureHandler();

        getLogger()
                .verbose()
                .logValue("Activity resumed, time", timestamp);

        // The flag is read before cancel clears it, so a resume after the delayed check has run
        // still resumes the session even with tracking off.
        if (getSettings().isFlagEnabled(ConfigFlags.DEFER_BACKGROUND_STATE)) {

            if (getSettings().isSessionTrackingEnabled() ||
                    getPreferences().inBackground.get()) {

                sessionManager.resumeSession(timestamp);
            }

            backgroundTimer.cancel();
        } else {

            backgroundTimer.cancel();

            if (getSettings().isSessionTrackingEnabled()) {

                sessionManager.resumeSession(timestamp);
            }
        }


        ForegroundLifecycle lc = lifecycle;

        lc.tracker.checkThread();

        if (lc.tracker.appContext
                .isEnabled()) {

            // In deferred mode, cancel has already cleared the flag above.
            if (!lc.tracker.getSettings().isFlagEnabled(ConfigFlags.DEFER_BACKGROUND_STATE)) {
                lc.tracker.getPreferences().inBackground
                        .set(false);
            }

            lc.handleResume(lc.tracker.getClock().currentTimeMillis(), false);
        }
    }

    private void onActivityPaused(long startTime) {

        checkThread();
        ensureHandler();

        getLogger()
                .verbose()
                .logValue("Activity paused, time", startTime);

        backgroundTimer.schedule(startTime);

        if (getSettings().isSessionTrackingEnabled()) {

            sessionManager.pauseSession(startTime);
        }


        ForegroundLifecycle lc = lifecycle;

        // Without deferral the flag is set at once; with it, BackgroundEventTask sets it when the
        // two-second check fires.
        if (!lc.tracker.getSettings().isFlagEnabled(ConfigFlags.DEFER_BACKGROUND_STATE)) {

            lc.tracker.getPreferences().inBackground
                    .set(true);
        }
    }

    public final boolean checkSession(boolean foreground, boolean engagementLogged, long timestamp) {
        return sessionManager.updateSession(foreground,engagementLogged,timestamp);
    }

    final long getSessionDuration(long timestamp) {
        return sessionManager.computeDuration(timestamp);
    }

    /**
     * Static bridges let ResumeTask and other same-package code reach the private pause handler
     * and the handler setup.
     */
    static void handleActivityPaused(SessionTracker tracker, long timestamp) {
        tracker.onActivityPaused(timestamp);
    }

    static void initHandler(SessionTracker tracker) {
        tracker.ensureHandler();
    }

    @Override
    protected final boolean requiresInit() {
        return false;
    }

}
