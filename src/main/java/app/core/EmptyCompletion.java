/*
 * No-argument callback that only returns Unit; RequestObserver passes its shared INSTANCE as the
 * third handler to R.RequestBridge.fold.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyCompletion extends Lambda implements Function0 {
    EmptyCompletion() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public static final EmptyCompletion INSTANCE = new EmptyCompletion();
}
