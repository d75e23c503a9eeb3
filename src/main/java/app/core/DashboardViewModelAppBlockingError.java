/*
 * Singleton one-argument function passed third to the app-blocking result call in
 * DashboardViewModel; it ignores its argument and returns Unit, writing nothing.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelAppBlockingError extends Lambda implements Function1 {
    public static final DashboardViewModelAppBlockingError INSTANCE = new DashboardViewModelAppBlockingError();

    DashboardViewModelAppBlockingError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

}
