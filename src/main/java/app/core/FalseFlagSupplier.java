/*
 * Zero-argument Kotlin lambda returning Boolean.FALSE, passed by isNotificationChannelsAvailable
 * as the Function0 argument so that path yields false.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseFlagSupplier extends Lambda implements Function0 {
    public static final FalseFlagSupplier INSTANCE = new FalseFlagSupplier();

    public final Object invoke() {
        return Boolean.FALSE;
    }

    FalseFlagSupplier() {
        super(0);
    }
}
