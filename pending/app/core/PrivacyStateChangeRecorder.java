package app.core;

import kotlin.Unit;

public final class PrivacyStateChangeRecorder extends LiveTaskRunner {
    private final PrivacyRepository privacy;
    private final WritePrivacyStateChangeTimestampToCosmosUseCase writeTimestamp;

    @Override
    public final Object execute(Object parameters) {
        boolean enabled = (Boolean) parameters;
        // The current state is read but not used.
        Object currentState = this.privacy.getState().getValue();
        this.privacy.setConsent(enabled);
        this.writeTimestamp.invoke(enabled);
        return Unit.INSTANCE;
    }

    public PrivacyStateChangeRecorder(PrivacyRepository privacy, WritePrivacyStateChangeTimestampToCosmosUseCase writePrivacyStateChangeTimestampToCosmosUseCase) {
        super();
        Preconditions2.checkNotNull(privacy, "privacy");
        Preconditions2.checkNotNull(writePrivacyStateChangeTimestampToCosmosUseCase, "writePrivacyStateChangeTimestampToCosmosUseCase");
        this.privacy = privacy;
        this.writeTimestamp = writePrivacyStateChangeTimestampToCosmosUseCase;
    }

    public static final class ConsentApplyTask implements Runnable {
        private TaskRunnable task;
        private boolean enabled;

        @Override
        public final void run() {
            TaskRunnable.setEnabled(this.task, this.enabled);
        }

        public ConsentApplyTask(TaskRunnable task, boolean enabled) {
            this.task = task;
            this.enabled = enabled;
        }

        private ConsentApplyTask() {
        }
    }
}
