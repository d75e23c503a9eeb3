/*
 * A one-argument callback used as the error branch of a config result: it casts its argument to
 * Exception, runs a not-null check on it, and then ignores it before returning Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfigErrorHandler extends Lambda implements Function1 {
    public static final ConfigErrorHandler INSTANCE = new ConfigErrorHandler();

    @Override
    public final Object invoke(Object value) {
        Preconditions2.checkNotNullParameter((Exception)value, "");
        return Unit.INSTANCE;
    }

    ConfigErrorHandler() {
        super(1);
    }
}
