/*
 * InitStateObserver posts this task when initialization completes in the browser process. It
 * removes the app init state LiveData from the controller's result MediatorLiveData, so the
 * observer gets no later init state changes.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MediatorLiveData;

final class InitBrowserTask extends Lambda<Unit> implements Function0<Unit> {
    private InitStateObserver observer;

    @Override
    public final Unit invoke() {
        MediatorLiveData resultLiveData = ProtectionController2.getResultLiveData(this.observer.controller);
        LiveData initState = ProtectionController2.getAppInitState(this.observer.controller).getState();
        // Detach the init state from the result once it has been handled
        resultLiveData.removeSource(initState);

        return Unit.INSTANCE;
    }

    InitBrowserTask(InitStateObserver observer) {
        super(0);
        // The observer is kept only to reach its controller.
        this.observer = observer;
    }
}
