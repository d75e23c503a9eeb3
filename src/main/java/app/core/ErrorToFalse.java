/*
 * Casts its argument to Exception and checks it with Preconditions2.checkParameter. It returns
 * Boolean.FALSE whatever the exception is.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorToFalse extends Lambda implements Function1 {
    public static final ErrorToFalse INSTANCE = new ErrorToFalse();
    ErrorToFalse() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return Boolean.FALSE;
    }
}
