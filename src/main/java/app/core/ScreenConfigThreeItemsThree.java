/*
 * Supplies SettingsViewModel instances to the factory definition that ScreenConfigThree declares.
 * invoke takes the Koin scope and definition parameters, looks up each dependency by class with no
 * qualifier and no parameters, and calls the constructor once at the end. Holding the results in
 * locals separates lookup order from argument order, and the two differ here.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Factory for SettingsViewModel. Fourteen dependencies are resolved into locals and then
 * passed to the constructor.
 */
final class ScreenConfigThreeItemsThree extends Lambda<SettingsViewModel> implements Function2<Scope, DefinitionParameters, SettingsViewModel> {
    public static final ScreenConfigThreeItemsThree INSTANCE = new ScreenConfigThreeItemsThree();

    ScreenConfigThreeItemsThree() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final SettingsViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        Qualifier actionAux = null;
        // Null parameters mean none of the lookups see the caller's DefinitionParameters.
        Function0<DefinitionParameters> function0 = null;
        // Dependencies are resolved in this order before being passed to the constructor
        TrackingProvider trackingProvider = (TrackingProvider) $receiver.get(Reflection.getOrCreateKotlinClass(TrackingProvider.class), actionAux, function0);
        TrackingUseCase trackingUseCase = (TrackingUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(TrackingUseCase.class), actionAux, function0);
        // SettingsUserTypeTask is also requested by the PrivacyViewModel2 factory.
        SettingsUserTypeTask settingsUserTypeTask = (SettingsUserTypeTask) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), actionAux, function0);
        UninstallController uninstallController = (UninstallController) $receiver.get(Reflection.getOrCreateKotlinClass(UninstallController.class), actionAux, function0);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), actionAux, function0);
        IsTrackingAllowedInProductUseCase isTrackingAllowedInProductUseCase = (IsTrackingAllowedInProductUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsTrackingAllowedInProductUseCase.class), actionAux, function0);
        // Resolved before FinderStatusController but passed after it: the constructor takes
        // finderStatusController seventh and antivirusStateUseCase eighth.
        ObserveAvFeatureUiStateUseCase antivirusStateUseCase = (ObserveAvFeatureUiStateUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveAvFeatureUiStateUseCase.class), actionAux, function0);
        // FinderStatusController also feeds the FinderViewModel factory.
        FinderStatusController finderStatusController = (FinderStatusController) $receiver.get(Reflection.getOrCreateKotlinClass(FinderStatusController.class), actionAux, function0);
        PrivacyStatePresenter privacyStatePresenter = (PrivacyStatePresenter) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyStatePresenter.class), actionAux, function0);
        IsCorporateBuildUseCase isCorporateBuildUseCase = (IsCorporateBuildUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), actionAux, function0);
        FeatureFlags featureFlags = (FeatureFlags) $receiver.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), actionAux, function0);
        ConfigFlagTask configFlagTask = (ConfigFlagTask) $receiver.get(Reflection.getOrCreateKotlinClass(ConfigFlagTask.class), actionAux, function0);
        PermissionChecker permissionChecker = (PermissionChecker) $receiver.get(Reflection.getOrCreateKotlinClass(PermissionChecker.class), actionAux, function0);
        TelemetryReporter telemetryReporter = (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, function0);
        // Arguments are positional, so edits must follow the constructor's parameter list rather
        // than the lookup list above; moving a lookup line changes only which dependency is
        // resolved first.
        return new SettingsViewModel(trackingProvider, trackingUseCase, settingsUserTypeTask, uninstallController, navigateManuallyUseCase, isTrackingAllowedInProductUseCase, finderStatusController, antivirusStateUseCase, privacyStatePresenter, isCorporateBuildUseCase, featureFlags, configFlagTask, permissionChecker, telemetryReporter);
    }
}
