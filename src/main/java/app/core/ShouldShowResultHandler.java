/*
 * Posts the should-show flag into the owner's idpInstalledState and then calls
 * refreshIdpSetupVisibility. That method reads this state to decide whether to start the package
 * check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ShouldShowResultHandler extends Lambda implements Function1 {
    private ShouldShowObserver outer;
    ShouldShowResultHandler(ShouldShowObserver shouldShowObserver) {
        super(1);
        this.outer = shouldShowObserver;
    }

    @Override
    public final Object invoke(Object value) {
        boolean shouldShow = (Boolean) value;
        outer.owner.idpInstalledState.postValue(Boolean.valueOf(shouldShow));
        outer.owner.refreshIdpSetupVisibility();
        return Unit.INSTANCE;
    }
}
