/*
 * One-argument Kotlin lambda that casts its argument to Exception, passes it to
 * Preconditions2.checkNotNullParameter and returns Unit.INSTANCE; PushDismissSubscriber passes it
 * as its Exception callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorIgnoringHandler extends Lambda implements Function1 {
    public static final ErrorIgnoringHandler INSTANCE = new ErrorIgnoringHandler();

    public final Object invoke(Object error) {
        // A Throwable that is not an Exception fails at this cast with ClassCastException.
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return Unit.INSTANCE;
    }

    ErrorIgnoringHandler() {
        super(1);
    }
}
