/*
 * A MediaTask whose run triggers the session manager's scheduled work.
 */
package app.core;

final class ScheduledUploadTask extends MediaTask {

    private final SessionManager sessionManager;

    ScheduledUploadTask(SessionManager sessionManager, ComponentProvider componentProvider) {
        super(componentProvider);
        this.sessionManager = sessionManager;
    }

    @Override
    public final void onRun() {
        sessionManager.runScheduled();
    }

}
