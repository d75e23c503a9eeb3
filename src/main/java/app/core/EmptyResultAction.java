/*
 * A stateless no-argument function that does nothing and returns Unit; its shared INSTANCE serves
 * as a no-op callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyResultAction extends Lambda implements Function0 {
    public static final EmptyResultAction INSTANCE = new EmptyResultAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    EmptyResultAction() {
        super(0);
    }
}
