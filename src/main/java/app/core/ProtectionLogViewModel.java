/*
 * Turns use-case streams into LiveData for protection logging. The constructor attaches each
 * source to a mediator through an observer class: statistics through StatisticsObserver, the
 * countdown through CountdownObserver, the finish signal through FinishObserver, and the enabled
 * flag through EnabledObserver reading isProtectionLogEnabled. Each observer passes the Result to
 * R.RequestBridge.handleResult with a value handler that writes back into this object's
 * package-private fields. endTime is derived from endTimeResult through EndTimeExtractor.
 * onCleared disposes the three stream use cases that the constructor refreshed or started.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import androidx.lifecycle.Transformations;

public final class ProtectionLogViewModel extends BaseViewModel {
    private final InstanceIdTask observeProtectionLogFinishUseCase;
    private final TokenSource observeProtectionLogCountdownUseCase;
    private final SessionController observePrivacyStatisticsUseCase;
    final PrivacyStateChecker isProtectionLogEnabledUseCase;
    
    final PrivacyValue getProtectionLogEndTimeUseCase;
    final PrivacyTextLoader requestProtectionLogDataUseCase;
    final StartCountdownTimerUseCase startCountdownTimerUseCase;
    final KeepAliveUseCase startProtectionLogUseCase;
    final InstanceIdDeleteUseCase stopCountdownTimerUseCase;
    final StopProtectionLogUseCase stopProtectionLogUseCase;
    final NavigateManuallyUseCase navigateManuallyUseCase;
    
    /**
     * Starts as false. EnabledObserver mirrors isProtectionLogEnabled into it, and
     * FinishSuccessHandler sets it back to false when a finish arrives.
     */
    final MediatorLiveData<Boolean> protectionLogEnabled;
    /**
     * Given to isProtectionLogEnabledUseCase.execute at the end of the constructor and read by
     * protectionLogEnabled through EnabledObserver.
     */
    final MutableLiveData<Result<Boolean>> isProtectionLogEnabled;
    final MediatorLiveData<PrivacyStatistics> privacyStatistics;
    final MediatorLiveData<Long> countdownValue;
    /**
     * Receives the Unit status that FinishSuccessHandler posts after it clears the enabled flag.
     */
    final MediatorLiveData<Unit> finished;
    
    /**
     * Follows endTimeResult through EndTimeExtractor: success data as a long, anything else as 0.
     * It recomputes only while endTime has an active observer.
     */
    final LiveData<Long> endTime;
    final MutableLiveData<Result<Long>> endTimeResult;
    
    /**
     * Field initializers run before the constructor body, so this observer already exists when the
     * constructor registers it with privacyStatistics.
     */
    private final Observer<Result<PrivacyStatistics>> statisticsObserver = 
        new StatisticsObserver(this);

    public ProtectionLogViewModel(PrivacyStateChecker isProtectionLogEnabledUseCase,
                                SessionController observePrivacyStatisticsUseCase,
                                TokenSource observeProtectionLogCountdownUseCase,
                                InstanceIdTask observeProtectionLogFinishUseCase,
                                PrivacyValue getProtectionLogEndTimeUseCase,
                                PrivacyTextLoader requestProtectionLogDataUseCase,
                                StartCountdownTimerUseCase startCountdownTimerUseCase,
                                KeepAliveUseCase startProtectionLogUseCase,
                                InstanceIdDeleteUseCase stopCountdownTimerUseCase,
                                StopProtectionLogUseCase stopProtectionLogUseCase,
                                NavigateManuallyUseCase navigateManuallyUseCase) {
        
        // Every dependency is null-checked under its parameter name before any field is assigned.
        Preconditions2.checkNotNullParameter(isProtectionLogEnabledUseCase, "isProtectionLogEnabledUseCase");
        Preconditions2.checkNotNullParameter(observePrivacyStatisticsUseCase, "observePrivacyStatisticsUseCase");
        Preconditions2.checkNotNullParameter(observeProtectionLogCountdownUseCase, "observeProtectionLogCountdownUseCase");
        Preconditions2.checkNotNullParameter(observeProtectionLogFinishUseCase, "observeProtectionLogFinishUseCase");
        Preconditions2.checkNotNullParameter(getProtectionLogEndTimeUseCase, "getProtectionLogEndTimeUseCase");
        Preconditions2.checkNotNullParameter(requestProtectionLogDataUseCase, "requestProtectionLogDataUseCase");
        Preconditions2.checkNotNullParameter(startCountdownTimerUseCase, "startCountdownTimerUseCase");
        Preconditions2.checkNotNullParameter(startProtectionLogUseCase, "startProtectionLogUseCase");
        Preconditions2.checkNotNullParameter(stopCountdownTimerUseCase, "stopCountdownTimerUseCase");
        Preconditions2.checkNotNullParameter(stopProtectionLogUseCase, "stopProtectionLogUseCase");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        
        this.isProtectionLogEnabledUseCase = isProtectionLogEnabledUseCase;
        this.observePrivacyStatisticsUseCase = observePrivacyStatisticsUseCase;
        this.observeProtectionLogCountdownUseCase = observeProtectionLogCountdownUseCase;
        this.observeProtectionLogFinishUseCase = observeProtectionLogFinishUseCase;
        this.getProtectionLogEndTimeUseCase = getProtectionLogEndTimeUseCase;
        this.requestProtectionLogDataUseCase = requestProtectionLogDataUseCase;
        this.startCountdownTimerUseCase = startCountdownTimerUseCase;
        this.startProtectionLogUseCase = startProtectionLogUseCase;
        this.stopCountdownTimerUseCase = stopCountdownTimerUseCase;
        this.stopProtectionLogUseCase = stopProtectionLogUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        
        this.isProtectionLogEnabled = new MutableLiveData<>();
        MediatorLiveData<Boolean> enabled = new MediatorLiveData<>();
        // Seeded with false so that readers see a defined value before the use case reports.
        enabled.setValue(Boolean.FALSE);
        this.protectionLogEnabled = enabled;
        this.privacyStatistics = new MediatorLiveData<>();
        this.countdownValue = new MediatorLiveData<>();
        this.finished = new MediatorLiveData<>();
        this.endTimeResult = new MutableLiveData<>();
        // The map is built here, after endTimeResult is assigned, because Transformations.map
        // needs a non-null source.
        this.endTime = Transformations.map(endTimeResult, EndTimeExtractor.INSTANCE);
        
        // A MediatorLiveData listens to its sources only while it has active observers, so each
        // link added here takes effect only once something observes that mediator.
        privacyStatistics.addSource(observePrivacyStatisticsUseCase.liveData, statisticsObserver);
        observePrivacyStatisticsUseCase.refresh(Unit.INSTANCE);
        
        protectionLogEnabled.addSource(isProtectionLogEnabled, new EnabledObserver(this));
        
        // The countdown and finish streams are each attached first and then started, so every
        // source is wired to its mediator before its use case runs.
        countdownValue.addSource(observeProtectionLogCountdownUseCase.liveData, new CountdownObserver(this));
        observeProtectionLogCountdownUseCase.start(Unit.INSTANCE);
        
        finished.addSource(observeProtectionLogFinishUseCase.liveData, new FinishObserver(this));
        observeProtectionLogFinishUseCase.start(Unit.INSTANCE);
        
        // Runs last, after EnabledObserver is attached to isProtectionLogEnabled, which this call
        // receives.
        this.isProtectionLogEnabledUseCase.execute(Unit.INSTANCE, isProtectionLogEnabled);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes exactly the three stream use cases that the constructor refreshed or started.
        observePrivacyStatisticsUseCase.dispose();
        observeProtectionLogCountdownUseCase.dispose();
        observeProtectionLogFinishUseCase.dispose();
    }
}
