/*
 * Exception callback for group loading that only checks its argument and returns Unit, so a failed
 * load leaves purchaseUrl unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class GroupErrorHandler extends Lambda implements Function1 {
    public static final GroupErrorHandler INSTANCE = new GroupErrorHandler();

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Unit.INSTANCE;
    }

    GroupErrorHandler() {
        super(1);
    }
}
