/*
 * Casts its argument to ScreenView, checks it with Preconditions2.checkParameter, and returns the
 * same value unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusIdentity extends Lambda implements Function1 {
    public static final StatusIdentity INSTANCE = new StatusIdentity();
    StatusIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ScreenView status = (ScreenView) value;
        Preconditions2.checkParameter(status, "");
        return status;
    }
}
