package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.List;

import kotlin.Unit;

/**
 * View model of the scan history screen (ScanHistoryFragment2): the stored scan jobs, loaded again
 * whenever a scan finishes.
 */
public final class ScanHistoryViewModel2 extends BaseViewModel {
    private final ScanHistoryProvider getScanHistoryUseCase;
    private final ScanController observeScanStatusUseCase;
    final NavigateManuallyUseCase navigator;
    final TelemetryReporter tracker;
    final MediatorLiveData<List<ScanHistoryData.ScanHistoryJob>> history = new MediatorLiveData<>();
    private final MutableLiveData<Result<ScanHistoryData>> scanHistory = new MutableLiveData<>();

    public ScanHistoryViewModel2(ScanHistoryProvider getScanHistoryUseCase, ScanController observeScanStatusUseCase,
                                 NavigateManuallyUseCase navigator, TelemetryReporter tracker) {
        Preconditions2.checkNotNullParameter(getScanHistoryUseCase, "getScanHistoryUseCase");
        Preconditions2.checkNotNullParameter(observeScanStatusUseCase, "observeScanStatusUseCase");
        Preconditions2.checkNotNullParameter(navigator, "navigator");
        Preconditions2.checkNotNullParameter(tracker, "tracker");
        this.getScanHistoryUseCase = getScanHistoryUseCase;
        this.observeScanStatusUseCase = observeScanStatusUseCase;
        this.navigator = navigator;
        this.tracker = tracker;
        history.addSource(scanHistory, new Observer<Result<ScanHistoryData>>() {
            @Override
            public void onChanged(Result<ScanHistoryData> result) {
                if (result instanceof Result.SuccessResult && ((Result.SuccessResult<ScanHistoryData>) result).data != null) {
                    history.setValue(((Result.SuccessResult<ScanHistoryData>) result).data.getScanHistoryData());
                }
            }
        });
        history.addSource(observeScanStatusUseCase.result, new Observer<Result<ScanStatusInfo>>() {
            @Override
            public void onChanged(Result<ScanStatusInfo> result) {
                if (result instanceof Result.SuccessResult && ((Result.SuccessResult<ScanStatusInfo>) result).data != null
                        && ((Result.SuccessResult<ScanStatusInfo>) result).data.state == ScanState.FINISHED) {
                    load();
                }
            }
        });
        observeScanStatusUseCase.process(Unit.INSTANCE);
        load();
    }

    private void load() {
        getScanHistoryUseCase.execute(Unit.INSTANCE, scanHistory);
    }

    @Override
    public void onCleared() {
        observeScanStatusUseCase.onCleared();
        super.onCleared();
    }
}
