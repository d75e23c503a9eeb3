/*
 * Stateless one-argument callback shared through INSTANCE: it casts its argument to Exception,
 * passes it to Preconditions2.checkParameter as "it", then ignores it and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConnectionStatusFailureHandler extends Lambda implements Function1 {
    public static final ConnectionStatusFailureHandler INSTANCE = new ConnectionStatusFailureHandler();

    @Override
    public final Object invoke(Object value) {
        Preconditions2.checkParameter((Exception) value, "it");
        return Unit.INSTANCE;
    }

    ConnectionStatusFailureHandler() {
        super(1);
    }
}
