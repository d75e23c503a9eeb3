package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Meneruskan hasil boolean ke ViewModel.
 */
final class CorporateStateHandler
extends Lambda implements Function1 {
    private CorporateStateObserver parent;

    CorporateStateHandler(CorporateStateObserver parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public final Object invoke(Object object) {
        boolean value = (Boolean)object;
        AntivirusDashboardViewModel.access$setFlag$p(this.parent.owner, value);
        return Unit.INSTANCE;
    }
}
