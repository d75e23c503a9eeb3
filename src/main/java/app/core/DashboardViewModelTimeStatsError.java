/*
 * Singleton one-argument function passed third to the time-stats result call in
 * DashboardViewModel; it ignores its argument and returns Unit, leaving timeStats unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelTimeStatsError extends Lambda implements Function1 {
    public static final DashboardViewModelTimeStatsError INSTANCE = new DashboardViewModelTimeStatsError();

    DashboardViewModelTimeStatsError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

}
