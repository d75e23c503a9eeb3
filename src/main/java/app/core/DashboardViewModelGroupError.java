/*
 * Singleton one-argument function passed third when converting group data; it returns null, which
 * DashboardViewModel's null check skips, leaving currentUser unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelGroupError extends Lambda implements Function1 {
    public static final DashboardViewModelGroupError INSTANCE = new DashboardViewModelGroupError();

    DashboardViewModelGroupError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return null;
    }

}
