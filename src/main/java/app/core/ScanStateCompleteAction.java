/*
 * Supplies one shared no-argument callback that does nothing and returns Unit, used as the
 * completion action for scan-state results.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanStateCompleteAction extends Lambda implements Function0 {
    public static final ScanStateCompleteAction INSTANCE = new ScanStateCompleteAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ScanStateCompleteAction() {
        super(0);
    }
}
