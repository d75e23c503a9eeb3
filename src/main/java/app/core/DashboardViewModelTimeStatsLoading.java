/*
 * Singleton no-argument function passed fourth to the time-stats result call; it returns Unit and
 * changes no state, so timeStats and loaded stay unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelTimeStatsLoading extends Lambda implements Function0 {
    public static final DashboardViewModelTimeStatsLoading INSTANCE = new DashboardViewModelTimeStatsLoading();

    DashboardViewModelTimeStatsLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

}
