/*
 * Supplies one shared no-argument callback that does nothing and returns Unit, used as the
 * completion action for scan-history results.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanHistoryCompleteAction extends Lambda implements Function0 {
    public static final ScanHistoryCompleteAction INSTANCE = new ScanHistoryCompleteAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ScanHistoryCompleteAction() {
        super(0);
    }
}
