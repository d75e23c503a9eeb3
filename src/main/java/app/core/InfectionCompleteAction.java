/*
 * Supplies one shared no-argument callback that does nothing and returns Unit; it is passed as the
 * completion action when infection results are handled.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InfectionCompleteAction extends Lambda implements Function0 {
    public static final InfectionCompleteAction INSTANCE = new InfectionCompleteAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    InfectionCompleteAction() {
        super(0);
    }
}
