/*
 * Supplies one shared error callback for infection results: it casts the argument to Exception,
 * passes it to Preconditions2.checkParameter and returns Unit, doing nothing else.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InfectionErrorHandler extends Lambda implements Function1 {
    public static final InfectionErrorHandler INSTANCE = new InfectionErrorHandler();

    @Override
    public final Object invoke(Object error) {
        Preconditions2.checkParameter((Exception) error, "");
        return Unit.INSTANCE;
    }

    InfectionErrorHandler() {
        super(1);
    }
}
