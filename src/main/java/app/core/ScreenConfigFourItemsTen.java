/*
 * Produces a VpnStatusViewModel2 on request from a Koin scope: invoke resolves five dependencies
 * by Kotlin class, with no qualifier and no parameters, and passes them straight to the
 * constructor.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final class ScreenConfigFourItemsTen extends Lambda<VpnStatusViewModel2> implements Function2<Scope, DefinitionParameters, VpnStatusViewModel2> {
    public static final ScreenConfigFourItemsTen INSTANCE = new ScreenConfigFourItemsTen();

    ScreenConfigFourItemsTen() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final VpnStatusViewModel2 invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        // Null qualifier and null parameters apply to all five lookups below.
        Qualifier actionAux = null;
        Function0<DefinitionParameters> function0 = null;
        // Resolution follows argument order: NavigateManuallyUseCase, IsCorporateBuildUseCase,
        // IsSiteSelectionAvailableUseCase, VpnUpsellAction, then DeviceInfo; reorder them only
        // together with the constructor's parameters.
        return new VpnStatusViewModel2((NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0), (IsCorporateBuildUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), actionAux, function0), (IsSiteSelectionAvailableUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsSiteSelectionAvailableUseCase.class), actionAux, function0), (VpnUpsellAction) $receiver.get(Reflection.getOrCreateKotlinClass(VpnUpsellAction.class), actionAux, function0), (DeviceInfo) $receiver.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), actionAux, function0));
    }
}
