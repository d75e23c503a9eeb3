/*
 * Singleton one-argument function passed third to the content-blocking result call in
 * DashboardViewModel; it ignores its argument and returns Unit, leaving contentBlockingActive
 * unchanged.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelContentBlockingError extends Lambda implements Function1 {
    public static final DashboardViewModelContentBlockingError INSTANCE = new DashboardViewModelContentBlockingError();

    DashboardViewModelContentBlockingError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

}
