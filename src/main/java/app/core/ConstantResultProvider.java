/*
 * Shared zero-argument function object that always returns Unit. super(0) gives the Kotlin Lambda
 * base the arity of Function0.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConstantResultProvider extends Lambda implements Function0 {
    public static final ConstantResultProvider INSTANCE = new ConstantResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ConstantResultProvider() {
        super(0);
    }
}
