/*
 * Supplies one shared no-argument callback that does nothing and returns Unit, used as the
 * completion action for scan results.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanCompleteAction extends Lambda implements Function0 {
    public static final ScanCompleteAction INSTANCE = new ScanCompleteAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ScanCompleteAction() {
        super(0);
    }
}
