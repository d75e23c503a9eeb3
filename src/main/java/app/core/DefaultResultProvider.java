/*
 * Shared zero-argument function object whose invoke always returns Unit. The arity passed to
 * Lambda is 0, to match Function0.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultResultProvider extends Lambda implements Function0 {
    public static final DefaultResultProvider INSTANCE = new DefaultResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    DefaultResultProvider() {
        super(0);
    }
}
