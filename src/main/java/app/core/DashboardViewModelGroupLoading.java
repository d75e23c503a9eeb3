/*
 * Singleton no-argument function passed fourth when converting group data; it returns null, so the
 * null check leaves currentUser unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelGroupLoading extends Lambda implements Function0 {
    public static final DashboardViewModelGroupLoading INSTANCE = new DashboardViewModelGroupLoading();

    DashboardViewModelGroupLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return null;
    }

}
