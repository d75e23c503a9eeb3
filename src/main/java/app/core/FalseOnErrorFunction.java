/*
 * Exception callback for shouldShowInAppPushMessages: after the cast and check it returns
 * Boolean.FALSE, so when this path is taken booleanValue() sees false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FalseOnErrorFunction extends Lambda implements Function1 {
    public static final FalseOnErrorFunction INSTANCE = new FalseOnErrorFunction();

    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return Boolean.FALSE;
    }

    FalseOnErrorFunction() {
        super(1);
    }
}
