/*
 * Factory for InAppPurchaseViewModel, declared by ScreenConfigTwo. Each call of invoke resolves
 * ten dependencies from the Koin scope by Kotlin class, with no qualifier and no parameters, in
 * the left-to-right order of the constructor arguments, and returns a new view model.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final class ScreenConfigTwoItemsTwo extends Lambda<InAppPurchaseViewModel> implements Function2<Scope, DefinitionParameters, InAppPurchaseViewModel> {
    public static final ScreenConfigTwoItemsTwo INSTANCE = new ScreenConfigTwoItemsTwo();

    ScreenConfigTwoItemsTwo() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final InAppPurchaseViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        // The parameters are only checked; none of the lookups below receive them.
        Preconditions2.checkNotNullParameter(it, "it");
        Qualifier actionAux = null;
        // Null qualifier and null parameters apply to all ten lookups.
        Function0<DefinitionParameters> function0 = null;
        // Purchase handling comes through four distinct types, PurchaseController,
        // PurchaseStatusController, InAppPurchaseAction and InAppPurchaseUseCase; because lookup
        // is by class, each needs its own binding and none can stand in for another.
        return new InAppPurchaseViewModel((SplitConfigLoader) $receiver.get(Reflection.getOrCreateKotlinClass(SplitConfigLoader.class), actionAux, function0), (LaunchInAppPurchaseFlowUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(LaunchInAppPurchaseFlowUseCase.class), actionAux, function0), (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0), (PurchaseController) $receiver.get(Reflection.getOrCreateKotlinClass(PurchaseController.class), actionAux, function0), (PurchaseStatusController) $receiver.get(Reflection.getOrCreateKotlinClass(PurchaseStatusController.class), actionAux, function0), (InAppPurchaseAction) $receiver.get(Reflection.getOrCreateKotlinClass(InAppPurchaseAction.class), actionAux, function0), (FreaGroupViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(FreaGroupViewModel.class), actionAux, function0), (PurchaseSubscriber) $receiver.get(Reflection.getOrCreateKotlinClass(PurchaseSubscriber.class), actionAux, function0), (InAppPurchaseUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(InAppPurchaseUseCase.class), actionAux, function0), (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function0));
    }
}
