/*
 * Failure callback for AvenueHomeResultObserver: any exception moves the view model to ERROR
 * through resetLoadState, which also clears the page flags; the exception itself is discarded.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResultObserverFailure extends Lambda<Unit> implements Function1<Exception, Unit> {
    private final AvenueHomeResultObserver observer;

    ResultObserverFailure(AvenueHomeResultObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Unit invoke(Exception error) {
        observer.viewModel.resetLoadState();
        return Unit.INSTANCE;
    }
}
