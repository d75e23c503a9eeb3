/*
 * Singleton one-argument function passed third to the bedtimes result call in DashboardViewModel;
 * it ignores its argument and returns Unit, leaving bedtimesEnabled unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelBedtimesError extends Lambda implements Function1 {
    public static final DashboardViewModelBedtimesError INSTANCE = new DashboardViewModelBedtimesError();

    DashboardViewModelBedtimesError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

}
