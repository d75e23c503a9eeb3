/*
 * No-argument callback that only returns Unit; it is the fallback for purchase status results.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StatusNoopAction extends Lambda implements Function0 {
    /**
     * Stateless, so one instance is shared.
     */
    public static final StatusNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    StatusNoopAction() {
        super(0);
    }

    static {
        StatusNoopAction instance = new StatusNoopAction();
        INSTANCE = instance;
    }
}
