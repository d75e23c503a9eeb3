/*
 * Supplies the one shared no-argument callback that StateChangeListener hands over as its third
 * handler; invoking it does nothing and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StateChangeListener$3 extends Lambda implements Function0 {
    public static final StateChangeListener$3 INSTANCE = new StateChangeListener$3();

    StateChangeListener$3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
