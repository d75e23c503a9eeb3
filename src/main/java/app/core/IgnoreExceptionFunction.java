/*
 * Shared one-argument callback that accepts an Exception and drops it. invoke only checks that the
 * argument is non-null, so a null throws, and otherwise returns Unit.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class IgnoreExceptionFunction extends Lambda implements Function1 {
    public static final IgnoreExceptionFunction INSTANCE = new IgnoreExceptionFunction();

    IgnoreExceptionFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        return Unit.INSTANCE;
    }
}
