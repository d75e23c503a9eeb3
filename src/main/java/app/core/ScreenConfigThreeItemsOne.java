/*
 * Creates the TrustedWifiViewModel2 that ScreenConfigThree registers last, resolving a
 * TrustedWifiViewModel, a SetTrustedWifisUseCase and a TelemetryReporter from the Koin scope by
 * class and passing them in that order.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final class ScreenConfigThreeItemsOne extends Lambda<TrustedWifiViewModel2> implements Function2<Scope, DefinitionParameters, TrustedWifiViewModel2> {
    public static final ScreenConfigThreeItemsOne INSTANCE = new ScreenConfigThreeItemsOne();

    ScreenConfigThreeItemsOne() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final TrustedWifiViewModel2 invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        Qualifier actionAux = null;
        Function0<DefinitionParameters> function0 = null;
        // The TrustedWifiViewModel looked up here is the same class the
        // BrowsingProtectionViewModel factory requests.
        return new TrustedWifiViewModel2((TrustedWifiViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(TrustedWifiViewModel.class), actionAux, function0), (SetTrustedWifisUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(SetTrustedWifisUseCase.class), actionAux, function0), (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function0));
    }
}
