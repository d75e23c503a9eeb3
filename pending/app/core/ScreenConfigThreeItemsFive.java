package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Factory for BrowsingProtectionViewModel. Fourteen dependencies, one per line, are resolved top
 * to bottom because Java evaluates constructor arguments left to right.
 */
final class ScreenConfigThreeItemsFive extends Lambda implements Function2<Scope, DefinitionParameters, BrowsingProtectionViewModel> {
    public static final ScreenConfigThreeItemsFive INSTANCE = new ScreenConfigThreeItemsFive();

    ScreenConfigThreeItemsFive() {
        super(2);
    }

    @Override
    public final BrowsingProtectionViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        Hooks.ActionAux actionAux = null;
        // Every lookup passes these same nulls, so the class token is the only non-null argument
        // to resolve.
        Function0<ParametersHolder> function0 = null;
        // No locals are used, so each line's position is its constructor parameter position. The
        // cast and the class token on a line must name the same type, because a mismatch compiles
        // and fails only at run time.
        return new BrowsingProtectionViewModel((SetBrowsingProtectionAction) $receiver.resolve(Reflection.getOrCreateKotlinClass(SetBrowsingProtectionAction.class), actionAux, function0),
                (SetBrowsingProtectionHttpsModeAction) $receiver.resolve(Reflection.getOrCreateKotlinClass(SetBrowsingProtectionHttpsModeAction.class), actionAux, function0),
                (SetTrackingProtectionUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(SetTrackingProtectionUseCase.class), actionAux, function0),
                (SetTrackingProtectionHttpsModeUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(SetTrackingProtectionHttpsModeUseCase.class), actionAux, function0),
                (NavigateManuallyUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0),
                (ObservedStateController) $receiver.resolve(Reflection.getOrCreateKotlinClass(ObservedStateController.class), actionAux, function0),
                (ProtectionDialogPresenter) $receiver.resolve(Reflection.getOrCreateKotlinClass(ProtectionDialogPresenter.class), actionAux, function0),
                (AuthTokenRequest) $receiver.resolve(Reflection.getOrCreateKotlinClass(AuthTokenRequest.class), actionAux, function0),
                (Registration) $receiver.resolve(Reflection.getOrCreateKotlinClass(Registration.class), actionAux, function0),
                (TrustedWifiViewModel) $receiver.resolve(Reflection.getOrCreateKotlinClass(TrustedWifiViewModel.class), actionAux, function0),
                (VpnProtectionTask) $receiver.resolve(Reflection.getOrCreateKotlinClass(VpnProtectionTask.class), actionAux, function0),
                (BannerRepository) $receiver.resolve(Reflection.getOrCreateKotlinClass(BannerRepository.class), actionAux, function0),
                (IsSiteSelectionAvailableUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(IsSiteSelectionAvailableUseCase.class), actionAux, function0),
                (TelemetryReporter) $receiver.resolve(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function0));
    }
}
