/*
 * Shared zero-argument function object returning Unit on every call. Its Lambda arity of 0 matches
 * Function0.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NullaryResultProvider extends Lambda implements Function0 {
    public static final NullaryResultProvider INSTANCE = new NullaryResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    NullaryResultProvider() {
        super(0);
    }
}
