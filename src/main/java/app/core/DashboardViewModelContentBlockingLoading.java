/*
 * Singleton no-argument function passed fourth to the content-blocking result call; it returns
 * Unit and changes no state, so contentBlockingActive and loaded stay unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelContentBlockingLoading extends Lambda implements Function0 {
    public static final DashboardViewModelContentBlockingLoading INSTANCE = new DashboardViewModelContentBlockingLoading();

    DashboardViewModelContentBlockingLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

}
