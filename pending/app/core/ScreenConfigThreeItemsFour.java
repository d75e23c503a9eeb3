package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Factory for AntiVirusViewModel. Nine dependencies are resolved inline, left to right, with
 * ScanStartTask first and IsCorporateBuildUseCase last.
 */
final class ScreenConfigThreeItemsFour extends Lambda implements Function2<Scope, DefinitionParameters, AntiVirusViewModel> {
    public static final ScreenConfigThreeItemsFour INSTANCE = new ScreenConfigThreeItemsFour();

    ScreenConfigThreeItemsFour() {
        super(2);
    }

    @Override
    public final AntiVirusViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        Hooks.ActionAux actionAux = null;
        Function0<ParametersHolder> function0 = null;
        // Lookups run in argument order, so moving an argument also moves when its lookup happens.
        // Each cast must match its class token, or the error appears only at run time.
        return new AntiVirusViewModel((ScanStartTask) $receiver.resolve(Reflection.getOrCreateKotlinClass(ScanStartTask.class), actionAux, function0), (AlarmSchedulerUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(AlarmSchedulerUseCase.class), actionAux, function0), (AntiVirusCheck) $receiver.resolve(Reflection.getOrCreateKotlinClass(AntiVirusCheck.class), actionAux, function0), (AntiVirusToggleAction) $receiver.resolve(Reflection.getOrCreateKotlinClass(AntiVirusToggleAction.class), actionAux, function0), (AntiVirusSwitchTask) $receiver.resolve(Reflection.getOrCreateKotlinClass(AntiVirusSwitchTask.class), actionAux, function0), (ProfileSelectionViewModel) $receiver.resolve(Reflection.getOrCreateKotlinClass(ProfileSelectionViewModel.class), actionAux, function0), (NavigateManuallyUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0), (AntivirusStateUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(AntivirusStateUseCase.class), actionAux, function0), (IsCorporateBuildUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), actionAux, function0));
    }
}
