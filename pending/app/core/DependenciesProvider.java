/*
 * Assembles a BackgroundRestrictionNotifier.Dependencies from four injected providers. Each call
 * to get() asks every provider for a value once and passes the four values straight to the
 * Dependencies constructor. Whether those values are fresh or shared depends on how each provider
 * is bound.
 */
package app.core;

import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class DependenciesProvider implements Providers.AnalyticsListener<BackgroundRestrictionNotifier.Dependencies> {
    private final Provider<EventStore> retryPolicyProvider;
    private final Provider<WorkScheduler> jobSchedulerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<ScopedRunner> scopedRunnerProvider;

    public DependenciesProvider(Provider<Executor> executorProvider, Provider<EventStore> retryPolicyProvider, Provider<WorkScheduler> jobSchedulerProvider, Provider<ScopedRunner> scopedRunnerProvider) {
        this.executorProvider = executorProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.scopedRunnerProvider = scopedRunnerProvider;
    }

    @Override
    public final Object get() {
        // The arguments go in the order executor, event store, work scheduler, scoped runner,
        // which is not the field order, so any reordering here must match the Dependencies
        // constructor.
        return new BackgroundRestrictionNotifier.Dependencies(this.executorProvider.get(), this.retryPolicyProvider.get(), this.jobSchedulerProvider.get(), this.scopedRunnerProvider.get());
    }
}
