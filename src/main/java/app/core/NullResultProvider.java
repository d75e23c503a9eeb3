/*
 * A shared function that takes no arguments and is reached through INSTANCE; its invoke returns
 * Unit and never returns null.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NullResultProvider extends Lambda implements Function0 {
    public static final NullResultProvider INSTANCE = new NullResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches the argument-less invoke.
     */
    NullResultProvider() {
        super(0);
    }
}
