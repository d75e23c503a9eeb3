/*
 * Shared no-argument callback that does nothing and returns Unit, passed as the last callback when
 * an allow-access result is dispatched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AllowAccessNoOp extends Lambda implements Function0 {
    public static final AllowAccessNoOp INSTANCE = new AllowAccessNoOp();

    AllowAccessNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
