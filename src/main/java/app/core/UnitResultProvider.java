/*
 * A shared function that takes no arguments and returns only Unit; WifiStatusObserver2 passes
 * INSTANCE as its fourth handler.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UnitResultProvider extends Lambda implements Function0 {
    public static final UnitResultProvider INSTANCE = new UnitResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches the argument-less invoke.
     */
    UnitResultProvider() {
        super(0);
    }
}
