/*
 * The exception handler that AllowedStateMapper passes on. It rejects a null argument and answers
 * Boolean.FALSE for every exception, whatever its type or message.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorFalseHandler3 extends Lambda implements Function1 {
    public static final ErrorFalseHandler3 INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        Exception exception = (Exception)p1;
        Intrinsics.checkNotNullParameter(exception, "");
        // The exception is neither logged nor rethrown; the error case simply reads as false.
        return Boolean.FALSE;
    }

    ErrorFalseHandler3() {
        super(1);
    }

    static {
        ErrorFalseHandler3 instance = new ErrorFalseHandler3();
        INSTANCE = instance;
    }
}
