/*
 * Supplies one shared no-argument callback that does nothing and returns Unit, used as the
 * completion action for install-scan results.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InstallScanCompleteAction extends Lambda implements Function0 {
    public static final InstallScanCompleteAction INSTANCE = new InstallScanCompleteAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    InstallScanCompleteAction() {
        super(0);
    }
}
