/*
 * Singleton no-argument function passed fourth to the bedtimes result call; it returns Unit and
 * changes no state, so bedtimesEnabled and loaded stay as they were.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelBedtimesLoading extends Lambda implements Function0 {
    public static final DashboardViewModelBedtimesLoading INSTANCE = new DashboardViewModelBedtimesLoading();

    DashboardViewModelBedtimesLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

}
