package app.core;

import java.util.concurrent.Executor;

/**
 * Builds a fresh Dependencies on every get(), pulling exactly one value from each of the four
 * providers per call.
 */
public final class DependenciesProvider implements Providers.AnalyticsListener<BackgroundRestrictionNotifier.Dependencies> {
    private final Provider4<RetryPolicy> retryPolicyProvider;
    private final Provider4<JobScheduler> jobSchedulerProvider;
    private final Provider4<Executor> executorProvider;
    private final Provider4<ScopedRunner> scopedRunnerProvider;

    public DependenciesProvider(Provider4<Executor> executorProvider, Provider4<RetryPolicy> retryPolicyProvider, Provider4<JobScheduler> jobSchedulerProvider, Provider4<ScopedRunner> scopedRunnerProvider) {
        this.executorProvider = executorProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.scopedRunnerProvider = scopedRunnerProvider;
    }

    @Override
    public final Object get() {
        // Argument order is executor, retry policy, scheduler, runner. It follows the
        // constructor's parameter order, not the order the fields are declared in.
        return new BackgroundRestrictionNotifier.Dependencies(this.executorProvider.get(), this.retryPolicyProvider.get(), this.jobSchedulerProvider.get(), this.scopedRunnerProvider.get());
    }
}
