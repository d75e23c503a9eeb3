package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScanProgressCallback extends Lambda implements Function1 {
    private ScanStatusObserver observer;

    ScanProgressCallback(ScanStatusObserver obs) {
        super(1);
        this.observer = obs;
    }

    @Override
    public final Object invoke(Object progressObj) {
        ScanStatusInfo si = (ScanStatusInfo) progressObj;
        Preconditions2.checkNotNullParameter(si, "progressInfo");
        if (si.state == ScanState.SCANNING_FILES ||
                (si.state == ScanState.FINISHED && si.progress >= 1.0f)) {
            ScanProgress.ScanState mapped = ScanProgress.ScanState.SCANNING;
            if (si.state == ScanState.FINISHED) {
                mapped = ScanProgress.ScanState.FINISHED;
            }
            observer.viewModel.scanProgressLiveData.IconCompatParcelizer(new ScanProgress(si.progress,
                    si.count, si.threats, mapped));
            if (si.state == ScanState.FINISHED) {
                observer.viewModel.finishScan();
            }
            return Unit.INSTANCE;
        }
        if (si.state == ScanState.CANCELLED) {
            observer.viewModel.scanProgressLiveData.IconCompatParcelizer(new ScanProgress(0f, 0, 0,
                    ScanProgress.ScanState.CANCELED));
            observer.viewModel.finishScan();
            return Unit.INSTANCE;
        }
        observer.viewModel.scanProgressLiveData.IconCompatParcelizer(new ScanProgress(si.progress,
                si.count, si.threats, ScanProgress.ScanState.IDLE));
        return Unit.INSTANCE;
    }
}
