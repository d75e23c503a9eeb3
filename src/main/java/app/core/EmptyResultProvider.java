/*
 * A shared function that takes no arguments and returns only Unit, reached through INSTANCE;
 * WifiStatusObserver passes it as its fourth handler.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyResultProvider extends Lambda implements Function0 {
    public static final EmptyResultProvider INSTANCE = new EmptyResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches the argument-less invoke.
     */
    EmptyResultProvider() {
        super(0);
    }
}
