/*
 * No-argument action that does nothing and returns Unit; the view model passes it with the
 * feature-state source.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpAction extends LambdaBase implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
