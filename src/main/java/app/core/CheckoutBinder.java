/*
 * Assembles a PrivacyProtectionUnlockedViewModel as a Koin definition function, from seven
 * dependencies resolved out of the invoking Scope. Each lookup is made by Kotlin class with no
 * qualifier and no parameters, in the same order as the constructor's arguments, and the results
 * are passed straight through. The DefinitionParameters argument is null-checked but otherwise
 * ignored.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class CheckoutBinder extends Lambda implements Function2 {
    public static final CheckoutBinder INSTANCE = new CheckoutBinder();

    CheckoutBinder() {
        // The Lambda constructor records arity 2, the number of arguments invoke takes.
        super(2);
    }
    
    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        Scope receiver = (Scope) scopeObject;
        DefinitionParameters params = (DefinitionParameters) paramsObject;
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        if (params == null) {
          Preconditions2.checkParam("it");
        }

        // This null qualifier and null parameter supplier are shared by every lookup below, so
        // each one targets the unqualified definition of its class.
        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        // Lookups run from top to bottom; if one of them throws, the constructor call at the end
        // is never reached and no view model is produced.
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), qualifier, defaultParameters);
        TogglePrivacyUseCase cartRepository = (TogglePrivacyUseCase) receiver.get(Reflection.getOrCreateKotlinClass(TogglePrivacyUseCase.class), qualifier, defaultParameters);
        AnalyticsConsentUpdater analyticsConsentUpdater = (AnalyticsConsentUpdater) receiver.get(Reflection.getOrCreateKotlinClass(AnalyticsConsentUpdater.class), qualifier, defaultParameters);
        PrivacyController2 privacyController2 = (PrivacyController2) receiver.get(Reflection.getOrCreateKotlinClass(PrivacyController2.class), qualifier, defaultParameters);
        ConnectionPresenter connectionPresenter = (ConnectionPresenter) receiver.get(Reflection.getOrCreateKotlinClass(ConnectionPresenter.class), qualifier, defaultParameters);
        ConsentSettingUpdater consentSettingUpdater = (ConsentSettingUpdater) receiver.get(Reflection.getOrCreateKotlinClass(ConsentSettingUpdater.class), qualifier, defaultParameters);
        TelemetryReporter telemetryReporter = (TelemetryReporter) receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, defaultParameters);
        // The arguments follow the lookup order above, which matches the constructor's parameter
        // order; adding a dependency means adding its lookup in the same position.
        return new PrivacyProtectionUnlockedViewModel(navigateManuallyUseCase, cartRepository, analyticsConsentUpdater, privacyController2, connectionPresenter, consentSettingUpdater, telemetryReporter);
    }
}
