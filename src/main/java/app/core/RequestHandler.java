/*
 * Unpacks a ProtectionEvent and forwards its result observer, url and isSafeSearchRequest flag to
 * ProtectionController.handleRequest, which takes the flag as isExternal.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class RequestHandler extends Lambda implements Function1 {
    RequestHandler(RequestObserver requestObserver) {
        super(1);
        this.requestObserver = requestObserver;
    }

    @Override
    public final Object invoke(Object value) {
        ProtectionEvent event = (ProtectionEvent) value;
        Intrinsics.checkNotNullParameter(event, "");
        ProtectionController.handleRequest(requestObserver.protectionController, event.resultObserver, event.url, event.isSafeSearchRequest);
        return Unit.INSTANCE;
    }

    /**
     * Gives access to the controller that the observer was built for.
     */
    private RequestObserver requestObserver;
}
