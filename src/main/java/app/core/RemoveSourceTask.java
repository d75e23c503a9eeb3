/*
 * Deferred task posted by InitResultObserver. It removes the observer's LiveData from the view
 * model's resultData, so the MediatorLiveData stops forwarding later values from that source. It
 * takes no arguments and returns Unit.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

final class RemoveSourceTask extends Lambda implements Function0 {
    private InitResultObserver observer;

    @Override
    public final Object invoke() {
        MediatorLiveData resultData = AppInitViewModel.getResultData(observer.viewModel);
        LiveData data = observer.liveData;
        resultData.removeSource(data);
        return Unit.INSTANCE;
    }

    RemoveSourceTask(InitResultObserver initResultObserver) {
        super(0);
        this.observer = initResultObserver;
    }

}
