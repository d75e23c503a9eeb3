/*
 * Singleton one-argument function passed as the success argument in
 * DashboardViewModelPrivacyActiveMapper; it casts its argument to Boolean and returns the same
 * truth value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DashboardViewModelPrivacyActiveSuccess extends Lambda implements Function1 {
    public static final DashboardViewModelPrivacyActiveSuccess INSTANCE = new DashboardViewModelPrivacyActiveSuccess();

    DashboardViewModelPrivacyActiveSuccess() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(((Boolean) obj).booleanValue());
    }

}
