package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Meneruskan hasil boolean ke ViewModel.
 */
final class AntivirusDashboardViewModel$4$4
extends Lambda implements Function1 {
    private AntivirusDashboardViewModel$4 parent;

    AntivirusDashboardViewModel$4$4(AntivirusDashboardViewModel$4 parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public final Object invoke(Object object) {
        boolean value = (Boolean)object;
        AntivirusDashboardViewModel.applyResult(this.parent.owner, value);
        return Unit.INSTANCE;
    }
}
