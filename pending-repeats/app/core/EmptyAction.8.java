/*
 * Shared zero-argument callback that does nothing and returns Unit, for any place that needs a
 * Function0<Unit>.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * A single INSTANCE serves every caller, since the callback keeps no state.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
