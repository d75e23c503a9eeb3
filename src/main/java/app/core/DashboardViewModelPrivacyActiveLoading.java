/*
 * Singleton no-argument function passed fourth in DashboardViewModelPrivacyActiveMapper; it
 * returns false, so privacyActive reads false in this case too.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelPrivacyActiveLoading extends Lambda implements Function0 {
    public static final DashboardViewModelPrivacyActiveLoading INSTANCE = new DashboardViewModelPrivacyActiveLoading();

    DashboardViewModelPrivacyActiveLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(false);
    }

}
