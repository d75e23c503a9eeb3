/*
 * Function1 that throws its argument, which must be a non-null Exception. The catch passes it
 * through rethrowUnchecked, whose generic throws clause lets a checked exception leave invoke
 * without a declaration or wrapper.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class Rethrower3 extends Lambda implements Function1 {
    public static final Rethrower3 INSTANCE = new Rethrower3();

    Rethrower3() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Exception e = (Exception) obj;
            Preconditions2.checkNotNullParameter(e, "");
            throw (Throwable) e;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
