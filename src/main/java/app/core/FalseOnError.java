/*
 * Error branch of ActiveStateMapper's fold: the exception it receives is dropped and the answer is
 * FALSE, so through this handler a failed read never shows as active.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FalseOnError
        extends Lambda implements Function1 {
    public static final FalseOnError INSTANCE = new FalseOnError();

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Boolean.FALSE;
    }

    FalseOnError() {
        super(1);
    }
}
