package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SilentErrorHandler extends Lambda implements Function1 {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    @Override
    public final Object invoke(Object arg) {
        Exception error = (Exception) arg;
        Preconditions2.checkNotNullParameter(error, "");
        return Unit.INSTANCE;
    }

    SilentErrorHandler() {
        super(1);
    }
}
