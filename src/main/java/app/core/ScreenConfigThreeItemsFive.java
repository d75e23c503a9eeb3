/*
 * Factory that ScreenConfigThree registers for BrowsingProtectionViewModel. Each invoke resolves
 * fourteen dependencies from the Koin scope by Kotlin class, with no qualifier and no parameters,
 * and passes them positionally to the constructor, returning a new view model per call. Several of
 * the classes it asks for, such as NavigateManuallyUseCase, TelemetryReporter and
 * TrustedWifiViewModel, are also requested by other factories in this package.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final class ScreenConfigThreeItemsFive extends Lambda<BrowsingProtectionViewModel> implements Function2<Scope, DefinitionParameters, BrowsingProtectionViewModel> {
    public static final ScreenConfigThreeItemsFive INSTANCE = new ScreenConfigThreeItemsFive();

    ScreenConfigThreeItemsFive() {
        // Arity 2 matches the Scope and DefinitionParameters arguments of Function2.
        super(2);
    }

    @Override
    public final BrowsingProtectionViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        // The incoming parameters are only checked here; none of the lookups below receive them.
        Preconditions2.checkNotNullParameter(it, "it");
        // With a null qualifier, each dependency has to be bound without a qualifier to be found.
        Qualifier actionAux = null;
        Function0<DefinitionParameters> function0 = null;
        // Lookups run left to right, starting with the browsing-protection actions and ending with
        // TelemetryReporter; any reorder must match the constructor, because the arguments are
        // positional.
        return new BrowsingProtectionViewModel((SetBrowsingProtectionAction) $receiver.get(Reflection.getOrCreateKotlinClass(SetBrowsingProtectionAction.class), actionAux, function0),
                (SetBrowsingProtectionHttpsModeAction) $receiver.get(Reflection.getOrCreateKotlinClass(SetBrowsingProtectionHttpsModeAction.class), actionAux, function0),
                (SetTrackingProtectionUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(SetTrackingProtectionUseCase.class), actionAux, function0),
                (SetTrackingProtectionHttpsModeUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(SetTrackingProtectionHttpsModeUseCase.class), actionAux, function0),
                (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0),
                (ObservedStateController) $receiver.get(Reflection.getOrCreateKotlinClass(ObservedStateController.class), actionAux, function0),
                (ProtectionDialogPresenter) $receiver.get(Reflection.getOrCreateKotlinClass(ProtectionDialogPresenter.class), actionAux, function0),
                (AuthTokenRequest) $receiver.get(Reflection.getOrCreateKotlinClass(AuthTokenRequest.class), actionAux, function0),
                (ObserveTrackingProtectionHttpsModeUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveTrackingProtectionHttpsModeUseCase.class), actionAux, function0),
                (TrustedWifiViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(TrustedWifiViewModel.class), actionAux, function0),
                (VpnProtectionTask) $receiver.get(Reflection.getOrCreateKotlinClass(VpnProtectionTask.class), actionAux, function0),
                (GetTrustedWifiPermissionStateUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(GetTrustedWifiPermissionStateUseCase.class), actionAux, function0),
                (IsSiteSelectionAvailableUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsSiteSelectionAvailableUseCase.class), actionAux, function0),
                (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function0));
    }
}
