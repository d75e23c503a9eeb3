/*
 * Singleton one-argument function passed third to the daily-limits result call in
 * DashboardViewModel; it ignores its argument and returns Unit, leaving dailyTimeLimitsEnabled
 * unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelDailyLimitsError extends Lambda implements Function1 {
    public static final DashboardViewModelDailyLimitsError INSTANCE = new DashboardViewModelDailyLimitsError();

    DashboardViewModelDailyLimitsError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

}
