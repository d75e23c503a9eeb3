/*
 * Singleton one-argument function passed as the success argument in
 * DashboardViewModelPrivacyEnabledMapper; it casts its argument to Boolean and returns the same
 * truth value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelPrivacyEnabledSuccess extends Lambda implements Function1 {
    public static final DashboardViewModelPrivacyEnabledSuccess INSTANCE = new DashboardViewModelPrivacyEnabledSuccess();

    DashboardViewModelPrivacyEnabledSuccess() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(((Boolean) obj).booleanValue());
    }

}
