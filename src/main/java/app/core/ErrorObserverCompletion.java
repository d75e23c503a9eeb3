/*
 * Provides a singleton zero-argument Kotlin function that does nothing and returns Unit.
 * `ErrorObserver.onNext` passes it as its fourth argument.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ErrorObserverCompletion extends Lambda implements Function0 {
    public static final ErrorObserverCompletion INSTANCE = new ErrorObserverCompletion();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ErrorObserverCompletion() {
        super(0);
    }
}
