/*
 * Shared one-argument callback that casts its argument to Exception, passes it to
 * Preconditions2.checkNotNullParameter and returns Unit; a non-Exception argument fails the cast.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorCheck extends Lambda implements Function1 {
    public static final ErrorCheck INSTANCE = new ErrorCheck();

    @Override
    public final Object invoke(Object event) {
        Preconditions2.checkNotNullParameter((Exception) event, "");
        return Unit.INSTANCE;
    }

    ErrorCheck() {
        super(1);
    }
}
