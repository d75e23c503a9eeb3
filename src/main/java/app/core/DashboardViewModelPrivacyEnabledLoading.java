/*
 * Singleton no-argument function passed fourth in DashboardViewModelPrivacyEnabledMapper; it
 * returns false, so privacyEnabled reads false in this case.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelPrivacyEnabledLoading extends Lambda implements Function0 {
    public static final DashboardViewModelPrivacyEnabledLoading INSTANCE = new DashboardViewModelPrivacyEnabledLoading();

    DashboardViewModelPrivacyEnabledLoading() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(false);
    }

}
