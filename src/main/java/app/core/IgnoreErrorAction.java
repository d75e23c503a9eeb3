/*
 * Shared single-instance one-argument callback that casts its argument to Exception, passes it to
 * Preconditions2.checkParameter, and otherwise discards it, returning Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class IgnoreErrorAction extends Lambda implements Function1 {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    IgnoreErrorAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Preconditions2.checkParameter((Exception) it, "");
        return Unit.INSTANCE;
    }
}
