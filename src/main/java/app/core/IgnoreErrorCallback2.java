/*
 * Accepts a non-null Exception, ignores it and returns Unit, so callers can supply an error branch
 * that has no effect.
 */
package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorCallback2 extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final IgnoreErrorCallback2 INSTANCE = new IgnoreErrorCallback2();

    IgnoreErrorCallback2() {
        super(1);
    }

    @Override
    public final Unit invoke(Exception it) {
        checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
