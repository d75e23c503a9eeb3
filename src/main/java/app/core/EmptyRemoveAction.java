/*
 * A no-op callback that returns Unit; InfectionResultObserver passes it as the last fold handler,
 * so that case leaves the selected job untouched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyRemoveAction
        extends Lambda implements Function0 {
    public static final EmptyRemoveAction INSTANCE = new EmptyRemoveAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    EmptyRemoveAction() {
        super(0);
    }
}
