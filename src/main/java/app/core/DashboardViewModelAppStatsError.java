/*
 * Singleton one-argument function passed third to the app-stats result call in DashboardViewModel;
 * it ignores its argument and returns Unit without updating either stats field.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelAppStatsError extends Lambda implements Function1 {
    public static final DashboardViewModelAppStatsError INSTANCE = new DashboardViewModelAppStatsError();

    DashboardViewModelAppStatsError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

}
