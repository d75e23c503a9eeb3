/*
 * Shared no-argument callback that does nothing and returns Unit, passed last when an
 * antivirus-enabled result is dispatched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AntiVirusEnabledNoOp extends Lambda implements Function0 {
    public static final AntiVirusEnabledNoOp write = new AntiVirusEnabledNoOp();

    AntiVirusEnabledNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
