/*
 * Error branch for a referrer result: after a not-null check on the exception, it wraps the
 * exception in a Result.ErrorResult and publishes it on the use case's result subject, so
 * subscribers of that subject see the failure.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ReferrerErrorHandler extends Lambda implements Function1 {
    private ReferrerObserver observer;

    @Override
    public final Object invoke(Object value) {
        Preconditions2.checkNotNullParameter((Exception)value, "");
        ActivationUseCase.getResultSubject(observer.useCase).publish(new Result.ErrorResult((Exception)value));
        return Unit.INSTANCE;
    }

    ReferrerErrorHandler(ReferrerObserver observer) {
        super(1);
        this.observer = observer;
    }
}
