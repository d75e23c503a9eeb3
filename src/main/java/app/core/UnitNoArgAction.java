/*
 * Shared stateless no-argument callback that returns Unit and does nothing else;
 * ConnectionStatusObserver passes INSTANCE as the last handleResult argument.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UnitNoArgAction extends Lambda implements Function0 {
    public static final UnitNoArgAction INSTANCE = new UnitNoArgAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    UnitNoArgAction() {
        super(0);
    }
}
