/*
 * Builds a GroupViewModel for the factory definition declared by ScreenConfigTwo. invoke resolves
 * twelve dependencies from the Koin scope into locals, each by Kotlin class with no qualifier and
 * no parameters, and then passes them to the constructor. The locals let lookup order and argument
 * order differ, and they do: two lookups made in the middle are passed at the end.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final class ScreenConfigTwoItemsOne extends Lambda<GroupViewModel> implements Function2<Scope, DefinitionParameters, GroupViewModel> {
    public static final ScreenConfigTwoItemsOne INSTANCE = new ScreenConfigTwoItemsOne();

    ScreenConfigTwoItemsOne() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final GroupViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        // The parameters are only checked; none of the lookups below receive them.
        Preconditions2.checkNotNullParameter(it, "it");
        Qualifier actionAux = null;
        Function0<DefinitionParameters> function0 = null;
        // Dependencies are resolved in this order before being passed to the constructor
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(FreaStatusViewModel.class), actionAux, function0);
        SessionController sessionController = (SessionController) $receiver.get(Reflection.getOrCreateKotlinClass(SessionController.class), actionAux, function0);
        AntiVirusVersionAction antiVirusVersionAction = (AntiVirusVersionAction) $receiver.get(Reflection.getOrCreateKotlinClass(AntiVirusVersionAction.class), actionAux, function0);
        AntivirusVersionUseCase antivirusVersionUseCase = (AntivirusVersionUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(AntivirusVersionUseCase.class), actionAux, function0);
        // ProvisioningAction is also requested by the SubscriptionViewModel factory.
        ProvisioningAction provisioningAction = (ProvisioningAction) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningAction.class), actionAux, function0);
        TelemetryReporter telemetryReporter = (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function0);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0);
        // VpnUpsellAction is resolved eighth but passed eleventh; the VpnStatusViewModel2 factory
        // requests the same class.
        VpnUpsellAction vpnUpsellAction = (VpnUpsellAction) $receiver.get(Reflection.getOrCreateKotlinClass(VpnUpsellAction.class), actionAux, function0);
        // SplitInstallSessionTask is resolved ninth but passed last.
        SplitInstallSessionTask splitInstallSessionTask = (SplitInstallSessionTask) $receiver.get(Reflection.getOrCreateKotlinClass(SplitInstallSessionTask.class), actionAux, function0);
        TenantIdFilter tenantIdFilter = (TenantIdFilter) $receiver.get(Reflection.getOrCreateKotlinClass(TenantIdFilter.class), actionAux, function0);
        GetSafeHomeUrlUseCase getSafeHomeUrlUseCase = (GetSafeHomeUrlUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(GetSafeHomeUrlUseCase.class), actionAux, function0);
        OpenLinkUseCase openLinkUseCase = (OpenLinkUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class), actionAux, function0);
        // Arguments are positional: tenantIdFilter, getSafeHomeUrlUseCase and openLinkUseCase fill
        // the eighth to tenth parameters, so edits must follow the constructor, not the lookup
        // list.
        return new GroupViewModel(freaStatusViewModel, sessionController, antiVirusVersionAction, antivirusVersionUseCase, provisioningAction, telemetryReporter, navigateManuallyUseCase, tenantIdFilter, getSafeHomeUrlUseCase, openLinkUseCase, vpnUpsellAction, splitInstallSessionTask);
    }
}
