/*
 * Stateless zero-argument callback that returns Unit and does nothing, shared through its single
 * INSTANCE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StateObserverNoop extends Lambda<Unit> implements Function0<Unit> {
    public static final StateObserverNoop INSTANCE = new StateObserverNoop();

    StateObserverNoop() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        // do nothing
        return Unit.INSTANCE;
    }
}
