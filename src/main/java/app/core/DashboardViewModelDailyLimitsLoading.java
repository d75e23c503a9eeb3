/*
 * Singleton no-argument function passed fourth to the daily-limits result call; it returns Unit
 * and changes no state, so dailyTimeLimitsEnabled and loaded stay unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelDailyLimitsLoading extends Lambda implements Function0 {
    public static final DashboardViewModelDailyLimitsLoading INSTANCE = new DashboardViewModelDailyLimitsLoading();

    DashboardViewModelDailyLimitsLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

}
