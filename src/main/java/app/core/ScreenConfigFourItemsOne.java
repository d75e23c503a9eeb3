/*
 * Creates a PrivacyViewModel2 from sixteen dependencies pulled out of a Koin scope. The single
 * invoke method is the whole factory: it passes its two arguments to
 * Preconditions2.checkNotNullParameter, then calls Scope.get once per dependency, keyed by that
 * dependency's Kotlin class, and hands the results positionally to the constructor. Each call
 * returns a new PrivacyViewModel2.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final class ScreenConfigFourItemsOne extends Lambda<PrivacyViewModel2> implements Function2<Scope, DefinitionParameters, PrivacyViewModel2> {
    /**
     * One shared instance is enough because the factory holds no state of its own.
     */
    public static final ScreenConfigFourItemsOne INSTANCE = new ScreenConfigFourItemsOne();

    ScreenConfigFourItemsOne() {
        // Arity 2 matches the Scope and DefinitionParameters arguments of Function2.
        super(2);
    }

    @Override
    public final PrivacyViewModel2 invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        // Both lookup options stay null for every dependency: with no qualifier each is found by
        // type alone, and with no parameters the incoming DefinitionParameters are not forwarded
        // to any of them.
        Qualifier actionAux = null;
        Function0<DefinitionParameters> function0 = null;
        // The sixteen lookups run left to right in argument order, so this list must line up
        // position by position with the PrivacyViewModel2 constructor, and each result is cast to
        // the class it was looked up by.
        return new PrivacyViewModel2((TogglePrivacyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(TogglePrivacyUseCase.class), actionAux, function0),
                (ConnectionPresenter) $receiver.get(Reflection.getOrCreateKotlinClass(ConnectionPresenter.class), actionAux, function0),
                (SessionController) $receiver.get(Reflection.getOrCreateKotlinClass(SessionController.class), actionAux, function0),
                (SettingsUserTypeTask) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), actionAux, function0),
                (CrashReportSender) $receiver.get(Reflection.getOrCreateKotlinClass(CrashReportSender.class), actionAux, function0),
                (GetSiteUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(GetSiteUseCase.class), actionAux, function0),
                (PrivacyKeyValidator) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyKeyValidator.class), actionAux, function0),
                (IsCorporateBuildUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), actionAux, function0),
                (VpnTrackingViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(VpnTrackingViewModel.class), actionAux, function0),
                (PrivacyController2) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyController2.class), actionAux, function0),
                (ChromeBrowserCheck) $receiver.get(Reflection.getOrCreateKotlinClass(ChromeBrowserCheck.class), actionAux, function0),
                (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0),
                (PrivacyStatePresenter) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyStatePresenter.class), actionAux, function0),
                (ObserveVpnTutorialVisibleUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveVpnTutorialVisibleUseCase.class), actionAux, function0),
                (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function0),
                (ConsentSettingUpdater) $receiver.get(Reflection.getOrCreateKotlinClass(ConsentSettingUpdater.class), actionAux, function0));
    }
}
