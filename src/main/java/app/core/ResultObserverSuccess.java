/*
 * Success callback for AvenueHomeResultObserver: sets initialized before notifyInitReady, which
 * posts INIT_READY only when that flag is set, and publishes the received string as currentPage.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResultObserverSuccess extends Lambda<Unit> implements Function1<String, Unit> {
    private final AvenueHomeResultObserver observer;

    ResultObserverSuccess(AvenueHomeResultObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Unit invoke(String url) {
        observer.viewModel.initialized = true;
        observer.viewModel.currentPage.postValue(url);
        observer.viewModel.notifyInitReady();
        return Unit.INSTANCE;
    }
}
