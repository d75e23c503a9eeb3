/*
 * Supplies one shared error callback for scan-state results: it casts the argument to Exception,
 * passes it to Preconditions2.checkParameter and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanStateErrorHandler extends Lambda implements Function1 {
    public static final ScanStateErrorHandler INSTANCE = new ScanStateErrorHandler();

    @Override
    public final Object invoke(Object error) {
        Preconditions2.checkParameter((Exception) error, "");
        return Unit.INSTANCE;
    }

    ScanStateErrorHandler() {
        super(1);
    }
}
