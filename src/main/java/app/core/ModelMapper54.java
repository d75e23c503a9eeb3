/*
 * Koin definition lambda that resolves four dependencies from the receiving Scope and returns a
 * new SubLicenseReceivedUseCase built from them.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper54 extends Lambda implements Function2 {

    public static final ModelMapper54 INSTANCE = new ModelMapper54();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // Lookups run left to right (AnalyticsConsentUpdater, NavigateManuallyUseCase,
        // SetVpnTutorialShownUseCase, TelemetryReporter), each unqualified and without parameters.
        // ModelMapper53 also needs NavigateManuallyUseCase, and if any lookup throws the
        // constructor is not reached.
        return new SubLicenseReceivedUseCase((AnalyticsConsentUpdater) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AnalyticsConsentUpdater.class), null, null), (NavigateManuallyUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), null, null), (SetVpnTutorialShownUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SetVpnTutorialShownUseCase.class), null, null), (TelemetryReporter) scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null));
    }

    ModelMapper54() {
        super(2);
    }
}
