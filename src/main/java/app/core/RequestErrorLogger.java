/*
 * Error handler that RequestObserver passes to R.RequestBridge.fold: it casts to Exception,
 * rejects null, reads the message and returns Unit, sharing one instance.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class RequestErrorLogger extends Lambda implements Function1 {
    public static final RequestErrorLogger INSTANCE = new RequestErrorLogger();

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Exception) value;
        Intrinsics.checkNotNullParameter(error, "");
        error.getMessage();
        return Unit.INSTANCE;
    }

    RequestErrorLogger() {
        super(1);
    }
}
