package app.core;

import android.app.Application;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for DashboardViewModel2, bound in ServiceRegistrar. Each call resolves 25 dependencies
 * and builds a new instance.
 */
final class ServicesBinder extends Lambda implements Function2 {
    public static final ServicesBinder INSTANCE = new ServicesBinder();

    ServicesBinder() {
        // Arity 2 matches the scope and parameter arguments of invoke.
        super(2);
    }
    
    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        ScopeReceiver receiver = (ScopeReceiver) scopeObject;
        NoOpRunnable params = (NoOpRunnable) paramsObject;
        // The quoted names only label which argument was null. params is checked but never read.
        if (receiver == null) {
            Preconditions2.checkParam("$receiver");
        }
        if (params == null) {
            Preconditions2.checkParam("it");
        }
        // Every lookup below passes a null qualifier and no default parameters. Each dependency is
        // therefore found by its class alone.
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 defaultParameters = (Function0) null;
        Application application = (Application) receiver.resolve(LambdaScopeBuilder.kClass(Application.class), qualifier, defaultParameters);
        ProfileSelectionViewModel profileSelectionViewModel = (ProfileSelectionViewModel) receiver.resolve(LambdaScopeBuilder.kClass(ProfileSelectionViewModel.class), qualifier, defaultParameters);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) receiver.resolve(LambdaScopeBuilder.kClass(NavigateManuallyUseCase.class), qualifier, defaultParameters);
        StartupStateResolver startupStateResolver = (StartupStateResolver) receiver.resolve(LambdaScopeBuilder.kClass(StartupStateResolver.class), qualifier, defaultParameters);
        // This Navigator comes from the Single binding in ServiceRegistrar, which ContextBinder
        // fills with a SplashNavigator.
        Navigator navigator = (Navigator) receiver.resolve(LambdaScopeBuilder.kClass(Navigator.class), qualifier, defaultParameters);
        BuildConfigCheck buildConfigCheck = (BuildConfigCheck) receiver.resolve(LambdaScopeBuilder.kClass(BuildConfigCheck.class), qualifier, defaultParameters);
        FeedbackSendFunction feedbackSendFunction = (FeedbackSendFunction) receiver.resolve(LambdaScopeBuilder.kClass(FeedbackSendFunction.class), qualifier, defaultParameters);
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) receiver.resolve(LambdaScopeBuilder.kClass(FreaStatusViewModel.class), qualifier, defaultParameters);
        FreaGroupViewModel freaGroupViewModel = (FreaGroupViewModel) receiver.resolve(LambdaScopeBuilder.kClass(FreaGroupViewModel.class), qualifier, defaultParameters);
        PermissionStateChecker permissionStateChecker = (PermissionStateChecker) receiver.resolve(LambdaScopeBuilder.kClass(PermissionStateChecker.class), qualifier, defaultParameters);
        AppResetTask appResetTask = (AppResetTask) receiver.resolve(LambdaScopeBuilder.kClass(AppResetTask.class), qualifier, defaultParameters);
        IsCorporateBuildUseCase isCorporateBuildUseCase = (IsCorporateBuildUseCase) receiver.resolve(LambdaScopeBuilder.kClass(IsCorporateBuildUseCase.class), qualifier, defaultParameters);
        EventLogger eventLogger = (EventLogger) receiver.resolve(LambdaScopeBuilder.kClass(EventLogger.class), qualifier, defaultParameters);
        ProfileDataSource profileDataSource = (ProfileDataSource) receiver.resolve(LambdaScopeBuilder.kClass(ProfileDataSource.class), qualifier, defaultParameters);
        TokenRefresher tokenRefresher = (TokenRefresher) receiver.resolve(LambdaScopeBuilder.kClass(TokenRefresher.class), qualifier, defaultParameters);
        SubscriptionChecker subscriptionChecker = (SubscriptionChecker) receiver.resolve(LambdaScopeBuilder.kClass(SubscriptionChecker.class), qualifier, defaultParameters);
        PrivacyUnlockedDialogHandler privacyUnlockedDialogHandler = (PrivacyUnlockedDialogHandler) receiver.resolve(LambdaScopeBuilder.kClass(PrivacyUnlockedDialogHandler.class), qualifier, defaultParameters);
        DeviceInfo deviceInfo = (DeviceInfo) receiver.resolve(LambdaScopeBuilder.kClass(DeviceInfo.class), qualifier, defaultParameters);
        TelemetryReporter telemetryReporter = (TelemetryReporter) receiver.resolve(LambdaScopeBuilder.kClass(TelemetryReporter.class), qualifier, defaultParameters);
        OpenLinkUseCase openLinkUseCase = (OpenLinkUseCase) receiver.resolve(LambdaScopeBuilder.kClass(OpenLinkUseCase.class), qualifier, defaultParameters);
        PermissionChecker permissionChecker = (PermissionChecker) receiver.resolve(LambdaScopeBuilder.kClass(PermissionChecker.class), qualifier, defaultParameters);
        FeatureFlags featureFlags = (FeatureFlags) receiver.resolve(LambdaScopeBuilder.kClass(FeatureFlags.class), qualifier, defaultParameters);
        AppSettingsAction appSettingsAction = (AppSettingsAction) receiver.resolve(LambdaScopeBuilder.kClass(AppSettingsAction.class), qualifier, defaultParameters);
        GroupDataViewModel groupDataViewModel = (GroupDataViewModel) receiver.resolve(LambdaScopeBuilder.kClass(GroupDataViewModel.class), qualifier, defaultParameters);
        IdpPackageCheck idpPackageCheck = (IdpPackageCheck) receiver.resolve(LambdaScopeBuilder.kClass(IdpPackageCheck.class), qualifier, defaultParameters);
        // Arguments follow the constructor's parameter order. To add a dependency, resolve it
        // above and insert it at the matching position.
        return new DashboardViewModel2(application, profileSelectionViewModel, navigateManuallyUseCase, startupStateResolver, navigator, buildConfigCheck, feedbackSendFunction, freaStatusViewModel, freaGroupViewModel, permissionStateChecker, appResetTask, isCorporateBuildUseCase, eventLogger, profileDataSource, tokenRefresher, subscriptionChecker, privacyUnlockedDialogHandler, deviceInfo, telemetryReporter, openLinkUseCase, permissionChecker, featureFlags, appSettingsAction, groupDataViewModel, idpPackageCheck);
    }
}
