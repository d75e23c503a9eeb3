/*
 * Stores a Boolean into the view model's promoteFlag through PrivacyViewModel2.setPromoteFlag,
 * reaching the view model via the observer it was built with; unboxing throws on null input.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PrivacyFlagSetter extends Lambda implements Function1 {
    private PrivacyStateObserver stateObserver;

    @Override
    public final Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        PrivacyViewModel2.setPromoteFlag(this.stateObserver.viewModel, enabled);
        return Unit.INSTANCE;
    }

    PrivacyFlagSetter(PrivacyStateObserver stateObserver) {
        super(1);
        this.stateObserver = stateObserver;
    }
}
