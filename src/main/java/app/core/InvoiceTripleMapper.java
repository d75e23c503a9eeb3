/*
 * Koin definition lambda that builds a LaunchController from three dependencies resolved by type
 * in the calling scope. Java evaluates the constructor arguments left to right, so
 * NotificationController is resolved first and AboutSafeBankingService last.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class InvoiceTripleMapper extends Lambda implements Function2 {
    public static final InvoiceTripleMapper INSTANCE = new InvoiceTripleMapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // Throws if the parameters argument is null; nothing else reads it.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // If any lookup throws, the lookups after it never run and no LaunchController is created.
        return new LaunchController((NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null), (BankingProtection) scopeReceiver.get(Reflection.getOrCreateKotlinClass(BankingProtection.class), null, null), (AboutSafeBankingService) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AboutSafeBankingService.class), null, null));
    }

    InvoiceTripleMapper() {
        super(2);
    }
}
