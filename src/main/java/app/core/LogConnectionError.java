/*
 * Error callback that sends the exception's text to Logger2 with a VPNTutorialViewModel tag and
 * returns Unit; ConnectionObserver passes it for connection-status results.
 */
package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LogConnectionError extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final LogConnectionError INSTANCE = new LogConnectionError();

    LogConnectionError() {
        super(1);
    }

    @Override
    public final Unit invoke(Exception it) {
        checkNotNullParameter(it, "it");
        // The message prefix names the status use case, and string concatenation includes the
        // exception's toString.
        Logger2.log("E", "VPNTutorialViewModel", "observePrivacyStatusUseCase error " + it, true);
        return Unit.INSTANCE;
    }
}
