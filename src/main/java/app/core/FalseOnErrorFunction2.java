/*
 * Same body as FalseOnErrorFunction, held as a separate instance for
 * isNotificationChannelsAvailable: cast to Exception, check, then return Boolean.FALSE.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FalseOnErrorFunction2 extends Lambda implements Function1 {
    public static final FalseOnErrorFunction2 INSTANCE = new FalseOnErrorFunction2();

    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return Boolean.FALSE;
    }

    FalseOnErrorFunction2() {
        super(1);
    }
}
