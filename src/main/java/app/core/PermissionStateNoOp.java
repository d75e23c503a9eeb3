/*
 * Shared no-argument callback that does nothing and returns Unit, passed last when a
 * permission-state result is dispatched.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PermissionStateNoOp extends Lambda implements Function0 {
    public static final PermissionStateNoOp write = new PermissionStateNoOp();

    PermissionStateNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
