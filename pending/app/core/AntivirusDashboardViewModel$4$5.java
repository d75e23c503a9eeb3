package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Penangan tanpa argumen yang tidak melakukan apa pun.
 */
final class AntivirusDashboardViewModel$4$5
extends Lambda implements Function0 {
    public static final AntivirusDashboardViewModel$4$5 INSTANCE;

    AntivirusDashboardViewModel$4$5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new AntivirusDashboardViewModel$4$5();
    }
}
