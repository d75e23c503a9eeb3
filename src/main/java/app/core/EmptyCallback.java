/*
 * Stateless no-argument callback that does nothing but return Unit; one shared INSTANCE serves
 * every caller.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyCallback extends Lambda implements Function0 {
    EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
