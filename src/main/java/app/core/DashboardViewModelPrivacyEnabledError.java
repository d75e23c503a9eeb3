/*
 * Singleton one-argument function passed third in DashboardViewModelPrivacyEnabledMapper; it
 * ignores its argument and returns false, so this case maps privacyEnabled to false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelPrivacyEnabledError extends Lambda implements Function1 {
    public static final DashboardViewModelPrivacyEnabledError INSTANCE = new DashboardViewModelPrivacyEnabledError();

    DashboardViewModelPrivacyEnabledError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(false);
    }

}
