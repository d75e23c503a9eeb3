package app.core;

import androidx.lifecycle.MediatorLiveData;

import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;

/**
 * refreshEulaVersionUseCase: asks the EULA service for the latest EULA version; the outcome goes
 * to resultLiveData.
 */
public final class RefreshEulaUseCase extends RequestProcessor<Unit, String> {
    public final MediatorLiveData<Result<String>> resultLiveData = this.liveData;
    private final TelemetryReporter tracking;
    private final ProtectionStatus eula;

    public RefreshEulaUseCase(TelemetryReporter tracking, ProtectionStatus eula) {
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(eula, "eula");
        this.tracking = tracking;
        this.eula = eula;
    }

    @Override
    public final void execute(Unit parameters) {
        this.eula.refreshLatestEulaVersion(new DisposableObserver<Result<String>>() {
            @Override
            public void onNext(Result<String> result) {
                resultLiveData.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                resultLiveData.postValue(new Result.ErrorResult<>(e instanceof Exception ? (Exception) e : new Exception(e)));
            }

            @Override
            public void onComplete() {
                dispose();
            }
        });
    }
}
