/*
 * Singleton one-argument function passed third to the profile result call in DashboardViewModel;
 * it ignores its argument and returns Unit, leaving userName unset.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelUserError extends Lambda implements Function1 {
    public static final DashboardViewModelUserError INSTANCE = new DashboardViewModelUserError();

    DashboardViewModelUserError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

}
