package app.core;

/**
 * Play Core split-install piece: posts a session's new status to the listeners (stood nested in
 * SubscriptionRefresher; FreaStatusViewModel's split verification listener names it
 * SplitInstallTasks.StatusUpdateTask).
 */
final class SplitInstallTasks {
    private SplitInstallTasks() {
    }

    public static final class StatusUpdateTask implements Runnable {
        private LocalSessionUpdater updater;
        private SessionState state;
        private int status;
        private int errorCode;

        private StatusUpdateTask() {}

        public StatusUpdateTask(LocalSessionUpdater updater, SessionState state, int status, int errorCode) {
            this.updater = updater;
            this.state = state;
            this.status = status;
            this.errorCode = errorCode;
        }

        @Override
        public final void run() {
            SessionUpdateDispatcher dispatcher = updater;
            SessionState state = this.state;
            int status = this.status;
            int errorCode = this.errorCode;
            dispatcher.notifyListeners(new SplitInstallSessionStateImpl(state.sessionId(), status, errorCode,
                    state.bytesDownloaded(), state.totalBytesToDownload(),
                    state.moduleNames(), state.languages(), state.resolutionIntent(),
                    state.splitFileIntents()));
        }
    }
}
