/*
 * A no-argument function that only returns Unit.INSTANCE; its single shared instance is built once
 * in the static initializer.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnitAction extends Lambda implements Function0 {
    public static final UnitAction INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    UnitAction() {
        super(0);
    }

    static {
        INSTANCE = new UnitAction();
    }
}
