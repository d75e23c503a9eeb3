/*
 * Koin definition lambda that builds a NotificationToggle from a ProtectionStatus, a
 * NotificationController and a NavigationLauncher, resolved in that order by type from the calling
 * scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class OrderTripleMapper extends Lambda implements Function2 {
    public static final OrderTripleMapper INSTANCE = new OrderTripleMapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        // The parameters argument is only null-checked.
        Intrinsics.checkNotNullParameter((DefinitionParameters) obj2, "it");
        // If any of the three lookups throws, the later ones are skipped and no NotificationToggle
        // is created.
        return new NotificationToggle((ProtectionStatus) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionStatus.class), null, null), (NotificationController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null), (NavigationLauncher) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), null, null));
    }

    OrderTripleMapper() {
        super(2);
    }
}
