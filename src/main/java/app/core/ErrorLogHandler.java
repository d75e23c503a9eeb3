/*
 * Casts its argument to Exception, passes it to Preconditions2.checkNotNullParameter and returns
 * Unit.INSTANCE; PushMessageSubscriber passes it as its Exception callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorLogHandler extends Lambda implements Function1 {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return Unit.INSTANCE;
    }

    ErrorLogHandler() {
        super(1);
    }
}
