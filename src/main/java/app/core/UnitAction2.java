/*
 * A no-argument function that only returns Unit.INSTANCE; ConsentObserver passes its single static
 * instance as the third handler.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnitAction2 extends Lambda implements Function0 {
    public static final UnitAction2 INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    UnitAction2() {
        super(0);
    }

    static {
        UnitAction2 instance = new UnitAction2();
        INSTANCE = instance;
    }
}
