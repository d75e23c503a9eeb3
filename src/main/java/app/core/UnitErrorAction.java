/*
 * Shared stateless error callback: it passes its Exception to
 * Preconditions2.checkNotNullParameter, otherwise ignores it and returns Unit;
 * ConnectionStatusObserver hands INSTANCE to handleResult.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UnitErrorAction extends Lambda implements Function1 {
    public static final UnitErrorAction INSTANCE = new UnitErrorAction();

    UnitErrorAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Unit.INSTANCE;
    }
}
