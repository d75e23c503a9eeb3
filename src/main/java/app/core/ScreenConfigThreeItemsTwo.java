/*
 * Factory for FinderViewModel, registered second by ScreenConfigThree. invoke resolves eleven
 * dependencies from the Koin scope, each keyed by its Kotlin class with no qualifier and no
 * parameters, and passes them straight into the constructor; Java evaluates them left to right, so
 * resolution follows the parameter order. It keeps no state, so the shared INSTANCE serves every
 * request.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final class ScreenConfigThreeItemsTwo extends Lambda<FinderViewModel> implements Function2<Scope, DefinitionParameters, FinderViewModel> {
    public static final ScreenConfigThreeItemsTwo INSTANCE = new ScreenConfigThreeItemsTwo();

    ScreenConfigThreeItemsTwo() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final FinderViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        // The parameters are only checked; none of the lookups below receive them.
        Preconditions2.checkNotNullParameter(it, "it");
        Qualifier actionAux = null;
        Function0<DefinitionParameters> function0 = null;
        // Two status types are requested, FinderStatusUseCase second and FinderStatusController
        // ninth; since lookup is by class, each needs its own unqualified binding.
        return new FinderViewModel((GetFinderLocatePermissionUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(GetFinderLocatePermissionUseCase.class), actionAux, function0), (FinderStatusUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(FinderStatusUseCase.class), actionAux, function0), (ObserveFinderActiveUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveFinderActiveUseCase.class), actionAux, function0), (DeviceAdminViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(DeviceAdminViewModel.class), actionAux, function0), (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0), (LocaleInfoFunction) $receiver.get(Reflection.getOrCreateKotlinClass(LocaleInfoFunction.class), actionAux, function0), (ProfileSelectionViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProfileSelectionViewModel.class), actionAux, function0), (HasFinderEverBeenTurnedOnUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(HasFinderEverBeenTurnedOnUseCase.class), actionAux, function0), (FinderStatusController) $receiver.get(Reflection.getOrCreateKotlinClass(FinderStatusController.class), actionAux, function0), (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function0), (XiaomiInstructionsGuard) $receiver.get(Reflection.getOrCreateKotlinClass(XiaomiInstructionsGuard.class), actionAux, function0));
    }
}
