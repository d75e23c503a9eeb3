/*
 * Exception handler for ShouldShowObserver. It checks the exception with
 * Preconditions2.checkParameter and returns Unit, doing nothing to idpInstalledState or the IdP
 * chain.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionIgnorer2 extends Lambda implements Function1 {
    public static final ExceptionIgnorer2 INSTANCE = new ExceptionIgnorer2();
    ExceptionIgnorer2() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return Unit.INSTANCE;
    }
}
