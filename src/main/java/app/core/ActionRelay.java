package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-shot user action a screen fires with emit(value) (a button tap, a confirmed dialog); the
 * view model that owns it carries the action out.
 */
public final class ActionRelay<T> {
    private final Function1<T, Unit> action;

    public ActionRelay(Function1<T, Unit> action) {
        this.action = action;
    }

    public final void emit(T value) {
        action.invoke(value);
    }
}
