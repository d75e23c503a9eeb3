/*
 * Singleton no-argument function passed fourth to the profile result call; it returns Unit and
 * changes no state, so userName is left as it is.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelUserLoading extends Lambda implements Function0 {
    public static final DashboardViewModelUserLoading INSTANCE = new DashboardViewModelUserLoading();

    DashboardViewModelUserLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

}
