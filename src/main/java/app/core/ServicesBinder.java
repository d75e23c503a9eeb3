/*
 * Builds a DashboardViewModel2 as a Koin definition function, from twenty-five dependencies
 * resolved out of the invoking Scope, including the Android Application and the shared Navigator.
 * Each is fetched by class with no qualifier and no parameters, in the order the constructor takes
 * them, and passed through unchanged. ServiceRegistrar registers this function as a factory, so
 * every request re-resolves all twenty-five and creates a new view model, while the Navigator,
 * declared single, is the same object each time.
 */
package app.core;

import android.app.Application;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ServicesBinder extends Lambda implements Function2 {
    public static final ServicesBinder INSTANCE = new ServicesBinder();

    ServicesBinder() {
        // Arity 2 matches the (Scope, DefinitionParameters) arguments of invoke.
        super(2);
    }
    
    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        Scope receiver = (Scope) scopeObject;
        DefinitionParameters params = (DefinitionParameters) paramsObject;
        // checkParam is reached only for a null scope; each lookup below dereferences it.
        if (receiver == null) {
            Preconditions2.checkParam("$receiver");
        }
        // Parameters from the caller are only null-checked; none of them reach the view model.
        if (params == null) {
            Preconditions2.checkParam("it");
        }
        // Every lookup below reuses this null qualifier and null parameter supplier, so each one
        // resolves the unqualified definition of its class.
        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        // The Application is taken from the scope like every other dependency, and it is the first
        // constructor argument.
        Application application = (Application) receiver.get(Reflection.getOrCreateKotlinClass(Application.class), qualifier, defaultParameters);
        ProfileSelectionViewModel profileSelectionViewModel = (ProfileSelectionViewModel) receiver.get(Reflection.getOrCreateKotlinClass(ProfileSelectionViewModel.class), qualifier, defaultParameters);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), qualifier, defaultParameters);
        StartupStateResolver startupStateResolver = (StartupStateResolver) receiver.get(Reflection.getOrCreateKotlinClass(StartupStateResolver.class), qualifier, defaultParameters);
        // ServiceRegistrar declares Navigator as a single, so this returns the one SplashNavigator
        // that ContextBinder built rather than a new one.
        Navigator navigator = (Navigator) receiver.get(Reflection.getOrCreateKotlinClass(Navigator.class), qualifier, defaultParameters);
        BuildConfigCheck buildConfigCheck = (BuildConfigCheck) receiver.get(Reflection.getOrCreateKotlinClass(BuildConfigCheck.class), qualifier, defaultParameters);
        FeedbackSendFunction feedbackSendFunction = (FeedbackSendFunction) receiver.get(Reflection.getOrCreateKotlinClass(FeedbackSendFunction.class), qualifier, defaultParameters);
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) receiver.get(Reflection.getOrCreateKotlinClass(FreaStatusViewModel.class), qualifier, defaultParameters);
        FreaGroupViewModel freaGroupViewModel = (FreaGroupViewModel) receiver.get(Reflection.getOrCreateKotlinClass(FreaGroupViewModel.class), qualifier, defaultParameters);
        PermissionStateChecker permissionStateChecker = (PermissionStateChecker) receiver.get(Reflection.getOrCreateKotlinClass(PermissionStateChecker.class), qualifier, defaultParameters);
        AppResetTask appResetTask = (AppResetTask) receiver.get(Reflection.getOrCreateKotlinClass(AppResetTask.class), qualifier, defaultParameters);
        IsCorporateBuildUseCase isCorporateBuildUseCase = (IsCorporateBuildUseCase) receiver.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), qualifier, defaultParameters);
        EventLogger eventLogger = (EventLogger) receiver.get(Reflection.getOrCreateKotlinClass(EventLogger.class), qualifier, defaultParameters);
        // The local name differs from the type: this is the DeviceNaggingDismissalUseCase, the
        // fourteenth constructor argument.
        DeviceNaggingDismissalUseCase profileDataSource = (DeviceNaggingDismissalUseCase) receiver.get(Reflection.getOrCreateKotlinClass(DeviceNaggingDismissalUseCase.class), qualifier, defaultParameters);
        TokenRefresher tokenRefresher = (TokenRefresher) receiver.get(Reflection.getOrCreateKotlinClass(TokenRefresher.class), qualifier, defaultParameters);
        SubscriptionChecker subscriptionChecker = (SubscriptionChecker) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionChecker.class), qualifier, defaultParameters);
        PrivacyUnlockedDialogHandler privacyUnlockedDialogHandler = (PrivacyUnlockedDialogHandler) receiver.get(Reflection.getOrCreateKotlinClass(PrivacyUnlockedDialogHandler.class), qualifier, defaultParameters);
        DeviceInfo deviceInfo = (DeviceInfo) receiver.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), qualifier, defaultParameters);
        // OrderBinder, CheckoutBinder, ProfileBinder and SettingsBinder also resolve
        // TelemetryReporter; how many instances exist depends on its own registration.
        TelemetryReporter telemetryReporter = (TelemetryReporter) receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, defaultParameters);
        OpenLinkUseCase openLinkUseCase = (OpenLinkUseCase) receiver.get(Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class), qualifier, defaultParameters);
        PermissionChecker permissionChecker = (PermissionChecker) receiver.get(Reflection.getOrCreateKotlinClass(PermissionChecker.class), qualifier, defaultParameters);
        FeatureFlags featureFlags = (FeatureFlags) receiver.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), qualifier, defaultParameters);
        AppSettingsAction appSettingsAction = (AppSettingsAction) receiver.get(Reflection.getOrCreateKotlinClass(AppSettingsAction.class), qualifier, defaultParameters);
        GroupDataViewModel groupDataViewModel = (GroupDataViewModel) receiver.get(Reflection.getOrCreateKotlinClass(GroupDataViewModel.class), qualifier, defaultParameters);
        IdpPackageCheck idpPackageCheck = (IdpPackageCheck) receiver.get(Reflection.getOrCreateKotlinClass(IdpPackageCheck.class), qualifier, defaultParameters);
        // Lookups run in argument order, so if any one throws, none of the later ones run and no
        // view model is created. Adding or reordering a constructor parameter needs the matching
        // lookup here, in the same position.
        return new DashboardViewModel2(application, profileSelectionViewModel, navigateManuallyUseCase, startupStateResolver, navigator, buildConfigCheck, feedbackSendFunction, freaStatusViewModel, freaGroupViewModel, permissionStateChecker, appResetTask, isCorporateBuildUseCase, eventLogger, profileDataSource, tokenRefresher, subscriptionChecker, privacyUnlockedDialogHandler, deviceInfo, telemetryReporter, openLinkUseCase, permissionChecker, featureFlags, appSettingsAction, groupDataViewModel, idpPackageCheck);
    }
}
