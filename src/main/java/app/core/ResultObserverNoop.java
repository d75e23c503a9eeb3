/*
 * Stateless zero-argument callback that returns Unit and does nothing, so a single shared INSTANCE
 * serves every caller.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResultObserverNoop extends Lambda<Unit> implements Function0<Unit> {
    public static final ResultObserverNoop INSTANCE = new ResultObserverNoop();

    ResultObserverNoop() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        // do nothing
        return Unit.INSTANCE;
    }
}
