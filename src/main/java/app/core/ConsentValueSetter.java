/*
 * Writes the Boolean it receives into the owning SettingsViewModel's trackingAllowedState. It
 * reaches the view model through the ConsentObserver it was built with, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConsentValueSetter extends Lambda implements Function1 {
    private ConsentObserver owner;

    @Override
    public final Object invoke(Object p1) {
        boolean value = ((Boolean)p1).booleanValue();
        SettingsViewModel outer = owner.outer;
        // LiveData requires setValue to be called on the main thread.
        outer.trackingAllowedState.setValue(Boolean.valueOf(value));
        return Unit.INSTANCE;
    }

    ConsentValueSetter(ConsentObserver owner) {
        super(1);
        this.owner = owner;
    }
}
