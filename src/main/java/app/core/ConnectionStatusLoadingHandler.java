/*
 * Stateless no-argument callback shared through INSTANCE; it does nothing and returns Unit, and
 * super(0) gives the Kotlin Lambda an arity of zero.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConnectionStatusLoadingHandler extends Lambda implements Function0 {
    public static final ConnectionStatusLoadingHandler INSTANCE = new ConnectionStatusLoadingHandler();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ConnectionStatusLoadingHandler() {
        super(0);
    }
}
