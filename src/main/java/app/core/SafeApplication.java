package app.core;

import android.app.Application;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The application: starts Koin with the app's modules, sets up the log files, then the parts that run for the whole
 * process — the crash handler, the push manager, the provisioning and licence monitor, and the
 * protection controller that turns the licence state into the protection level, the analytics
 * queue, the subscription state, the scan status notifications, the provisioning check, the push
 * messages' handler and the companion browser's requests.
 */
public class SafeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        KoinApplication koinApplication = KoinApplication.create();
        KoinExtKt.androidContext(koinApplication, this);
        koinApplication.modules(EligibilityBuilders.getBuilders());
        GlobalContext.start(koinApplication);
        Koin koin = koinApplication.getKoin();

        // the app's log files, which the about screen's send-log attaches
        java.io.File external = getExternalFilesDir(null);
        new PreInitUseCase(new com.telteno.browser.R.ConfigInitializer(this)).execute(new PreInitUseCaseParams("",
                (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release",
                AppInfoHelper.getVersionName(this), getPackageName(), getString(com.telteno.ms.hawaiian_telcom2.R.string.log_dump_types), getString(com.telteno.ms.hawaiian_telcom2.R.string.log_dump_email), AppInfoHelper.getVersionCode(this),
                external == null ? "" : external.getPath(), getFilesDir().getPath()));
        Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler) get(koin, Thread.UncaughtExceptionHandler.class));
        // the privacy feature's VpnManager initialises the VPN SDK, which the VPN service and its
        // receivers need in every process
        get(koin, PrivacyRepository.class);
        // the push manager sets FcmService's callback and sender id
        get(koin, Preferences.class);
        // starts the licence monitor, the update scheduler and the event dispatcher
        get(koin, ServiceStateSource.class);
        ConfigSource config = (ConfigSource) get(koin, ConfigSource.class);
        ProtectionController2 protection = (ProtectionController2) get(koin, ProtectionController2.class);
        protection.execute(new ObserveProvisioningStateUseCaseParams(config.getFeatures()));
        protection.liveData.observeForever(result -> { });
        // the start-up (settings upgrade, the managers it brings up), whose completed init state
        // starts the provisioning above, with or without a screen (a boot or push wakes the process)
        AppInitViewModel init = (AppInitViewModel) get(koin, AppInitViewModel.class);
        init.initialize(new InitUseCaseParams(false));
        init.liveData.observeForever(result -> { });
        // starts the analytics queue
        get(koin, TelemetryReporter.class);
        // the subscription state is refreshed only while it is observed
        SubscriptionController subscription = (SubscriptionController) get(koin, SubscriptionController.class);
        subscription.execute(Unit.INSTANCE);
        subscription.liveData.observeForever(result -> { });
        // the scan and infection notifications and the daily provisioning check follow these
        ScanStatusPresenter scanStatus = (ScanStatusPresenter) get(koin, ScanStatusPresenter.class);
        scanStatus.process(Unit.INSTANCE);
        scanStatus.liveData.observeForever(result -> { });
        ProvisioningStateObserver provisioning = (ProvisioningStateObserver) get(koin, ProvisioningStateObserver.class);
        provisioning.execute(Unit.INSTANCE);
        provisioning.liveData.observeForever(result -> { });
        // push messages reach their subscribers (in-app messages and their notifications)
        ((PushNotificationHandler) get(koin, PushNotificationHandler.class)).execute(Unit.INSTANCE);
        // one foreground notification for the features that run at the same time
        ((FeatureCoordinator) get(koin, FeatureCoordinator.class)).execute(Unit.INSTANCE);
        // the companion browser's requests: its banking notice, and the subscription view it asks for
        ((LaunchController) get(koin, LaunchController.class)).execute(Unit.INSTANCE);
        final FinderSetupView launcher = (FinderSetupView) get(koin, FinderSetupView.class);
        ((AboutSafeBankingService) get(koin, AboutSafeBankingService.class)).subscribeToLaunch(new DisposableObserver<Result<Unit>>() {
            @Override
            public void onNext(Result<Unit> result) {
                launcher.launch(NavigationLauncher.NavigationTarget.TARGET_SUBSCRIPTION_VIEW);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static Object get(Koin koin, Class<?> type) {
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
