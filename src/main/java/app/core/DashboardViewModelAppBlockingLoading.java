/*
 * Singleton no-argument function passed fourth to the app-blocking result call; it returns Unit
 * and changes no state, so neither appBlockingEnabled nor loaded is touched.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelAppBlockingLoading extends Lambda implements Function0 {
    public static final DashboardViewModelAppBlockingLoading INSTANCE = new DashboardViewModelAppBlockingLoading();

    DashboardViewModelAppBlockingLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

}
