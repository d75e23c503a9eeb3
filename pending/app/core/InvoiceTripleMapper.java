package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory body for ServiceDefinitionA, built from three unqualified scope lookups.
 */
final class InvoiceTripleMapper extends Lambda implements Function2 {
    public static final InvoiceTripleMapper INSTANCE = new InvoiceTripleMapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter((Parameters.ScopeParams) obj2, "it");
        // Lookups run in argument order: NotificationSettings, then BankingProtection, then
        // AboutSafeBankingService. The first one that throws stops the rest.
        return new ServiceDefinitionA((NotificationSettings) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(NotificationSettings.class), null, null), (BankingProtection) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(BankingProtection.class), null, null), (AboutSafeBankingService) scopeReceiver.resolve(Reflection.getOrCreateKotlinClass(AboutSafeBankingService.class), null, null));
    }

    InvoiceTripleMapper() {
        super(2);
    }
}
