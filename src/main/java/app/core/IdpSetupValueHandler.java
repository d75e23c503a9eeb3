/*
 * Posts the inverse of the installed flag into the owner's idpSetupVisible: installed true posts
 * false, and installed false posts true. A null value throws on unboxing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class IdpSetupValueHandler extends Lambda implements Function1 {
    private IdpInstalledObserver outer;
    IdpSetupValueHandler(IdpInstalledObserver inner) {
        super(1);
        this.outer = inner;
    }

    @Override
    public final Object invoke(Object value) {
        boolean installed = (Boolean) value;
        outer.owner.idpSetupVisible.postValue(Boolean.valueOf(!installed));
        return Unit.INSTANCE;
    }
}
