/*
 * Singleton one-argument function that EnabledStatusQuery uses for the exception case: it casts
 * its argument to Exception, runs the not-null parameter check and answers Boolean.FALSE.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FalseOnErrorCallback extends Lambda implements Function1 {
    public static final FalseOnErrorCallback INSTANCE = new FalseOnErrorCallback();

    FalseOnErrorCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Boolean.FALSE;
    }
}
