/*
 * A shared one-argument callback that casts its argument to Exception, checks that it is not null
 * and returns Unit without doing anything else.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorHandlerFunction extends Lambda implements Function1 {
    public static final ErrorHandlerFunction INSTANCE = new ErrorHandlerFunction();

    ErrorHandlerFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not an Exception throws ClassCastException at this cast.
        Preconditions2.checkNotNullParameter((Exception) o, "");
        return Unit.INSTANCE;
    }
}
