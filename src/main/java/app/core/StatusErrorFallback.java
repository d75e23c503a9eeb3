/*
 * Exception handler that checks its argument with Preconditions2.checkParameter and returns
 * ScreenView.MAIN_STATUS_VIEW, so a failure resolves to the main status screen.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusErrorFallback extends Lambda implements Function1 {
    public static final StatusErrorFallback INSTANCE = new StatusErrorFallback();
    StatusErrorFallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return ScreenView.MAIN_STATUS_VIEW;
    }
}
