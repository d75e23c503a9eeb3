/*
 * Shared one-argument function that casts its argument to Exception, passes it to
 * Preconditions2.read, and returns false whatever the exception is.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Preconditions2.read((Exception) p1, "");
        return Boolean.valueOf(false);
    }
}
