/*
 * When a referrer result reports completion, publishes the shared LoadingResult instance on the
 * use case's result subject, which it reaches through the ReferrerObserver captured at
 * construction.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ReferrerCompleteHandler extends Lambda implements Function0 {
    private ReferrerObserver observer;

    @Override
    public final Object invoke() {
        ActivationUseCase.getResultSubject(observer.useCase).publish(Result.LoadingResult.INSTANCE);
        return Unit.INSTANCE;
    }

    ReferrerCompleteHandler(ReferrerObserver observer) {
        super(0);
        this.observer = observer;
    }
}
