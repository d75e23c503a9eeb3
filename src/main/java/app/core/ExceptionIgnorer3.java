/*
 * Exception handler for IdpInstalledObserver. It checks the exception with
 * Preconditions2.checkParameter and returns Unit without touching idpSetupVisible.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionIgnorer3 extends Lambda implements Function1 {
    public static final ExceptionIgnorer3 INSTANCE = new ExceptionIgnorer3();
    ExceptionIgnorer3() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return Unit.INSTANCE;
    }
}
