/*
 * Supplies one shared one-argument error callback: it casts its argument to Exception, passes it
 * to a not-null parameter check, and returns Unit without storing or rethrowing anything.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppControlErrorLogger extends Lambda implements Function1 {
    public static final AppControlErrorLogger INSTANCE = new AppControlErrorLogger();

    @Override
    public final Object invoke(Object error) {
        // The cast runs first, so a Throwable that is not an Exception fails with
        // ClassCastException rather than reaching the check.
        Preconditions2.checkNotNullParameter((Exception) error, "");
        return Unit.INSTANCE;
    }

    AppControlErrorLogger() {
        super(1);
    }
}
