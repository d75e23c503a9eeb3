/*
 * A shared zero-argument Kotlin function whose invoke does nothing and returns Unit.INSTANCE;
 * super(0) records its arity.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompleteHandler extends Lambda implements Function0 {
    public static final CompleteHandler INSTANCE = new CompleteHandler();

    CompleteHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
