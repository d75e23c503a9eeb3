/*
 * Builds the AntiVirusViewModel that ScreenConfigThree registers first. invoke resolves nine
 * dependencies from the Koin scope by Kotlin class, with no qualifier and no parameters, and
 * passes them to the constructor in the order written. As a factory function it runs on every
 * request and returns a new instance each time.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final class ScreenConfigThreeItemsFour extends Lambda<AntiVirusViewModel> implements Function2<Scope, DefinitionParameters, AntiVirusViewModel> {
    public static final ScreenConfigThreeItemsFour INSTANCE = new ScreenConfigThreeItemsFour();

    ScreenConfigThreeItemsFour() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final AntiVirusViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        Qualifier actionAux = null;
        Function0<DefinitionParameters> function0 = null;
        // ObserveAvFeatureUiStateUseCase is also requested by the SettingsViewModel factory and
        // ProfileSelectionViewModel by the FinderViewModel factory, so a missing binding for
        // either makes those lookups fail too.
        return new AntiVirusViewModel((ScanStartTask) $receiver.get(Reflection.getOrCreateKotlinClass(ScanStartTask.class), actionAux, function0), (ObserveAntiVirusEnabledUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveAntiVirusEnabledUseCase.class), actionAux, function0), (AntiVirusCheck) $receiver.get(Reflection.getOrCreateKotlinClass(AntiVirusCheck.class), actionAux, function0), (AntiVirusToggleAction) $receiver.get(Reflection.getOrCreateKotlinClass(AntiVirusToggleAction.class), actionAux, function0), (AntiVirusSwitchTask) $receiver.get(Reflection.getOrCreateKotlinClass(AntiVirusSwitchTask.class), actionAux, function0), (ProfileSelectionViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProfileSelectionViewModel.class), actionAux, function0), (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0), (ObserveAvFeatureUiStateUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveAvFeatureUiStateUseCase.class), actionAux, function0), (IsCorporateBuildUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), actionAux, function0));
    }
}
