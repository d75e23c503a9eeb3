/*
 * Singleton no-argument function passed fourth to the app-stats result call; it returns Unit and
 * leaves appStats, appStatsText and loaded unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelAppStatsLoading extends Lambda implements Function0 {
    public static final DashboardViewModelAppStatsLoading INSTANCE = new DashboardViewModelAppStatsLoading();

    DashboardViewModelAppStatsLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

}
