/*
 * Builds a Koin module when the class loads, binding six service types to factory functions that
 * are all registered as single instances. The static initializer runs the Definitions lambda
 * against a new Module, and getModule hands that same Module to whoever assembles the container.
 * Each factory is a stateless Lambda held in a static INSTANCE. When the container first resolves
 * a bound type, the factory pulls collaborators from the Scope by class, with no qualifier and no
 * parameters, builds one concrete object and returns it. Factories also depend on one another
 * through the scope: the timed-feature factory, for example, resolves BankingProtection, which
 * this module registers too.
 */
package app.core;


import com.telteno.ms.hawaiian_telcom2.R;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.telteno.browser.BrowserActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

public final class BrowserModule {
    /**
     * Holds the built Module. It is assigned only in the static initializer, so the definitions
     * are declared once per class load, no matter how often getModule is called.
     */
    private static final Module MODULE;

    /**
     * Returns the Module built below. A first call forces the static initializer to run, so all
     * six definitions are declared before the Module is handed out.
     */
    public static final Module getModule() {
        return MODULE;
    }

    static {
        // The Definitions singleton is the module's declaration body. It receives the fresh Module
        // as its receiver two lines below.
        Function1<Module, Unit> moduleDeclaration = Definitions.INSTANCE;
        Preconditions2.checkNotNullParameter((Object)moduleDeclaration, "moduleDeclaration");
        // In Koin 2 the two flags are createdAtStart and override. Both are off, so instances are
        // built lazily on first request, and another definition for the same type is not allowed
        // to replace these.
        Module eligibilityBuilder2 = new Module(false, false);
        // Must run before the assignment below so that the stored Module already carries every
        // definition.
        moduleDeclaration.invoke(eligibilityBuilder2);
        MODULE = eligibilityBuilder2;
    }

    /**
     * Kotlin Lambda of arity one that takes the Module as receiver and declares the bindings. It
     * has no instance state, so the single INSTANCE can be reused.
     */
    static final class Definitions extends Lambda
    implements Function1 {
        public static final Definitions INSTANCE;

        static {
            INSTANCE = new Definitions();
        }

        Definitions() {
            // Passes arity 1 to Lambda, matching the one-argument invoke below.
            super(1);
        }

        // Registers every single-instance definition of this module on the builder.
        @Override
        public final Object invoke(Object obj) {
            // The raw Function1 signature hands the Module in as Object. Any other argument fails
            // this cast with a ClassCastException.
            Module eligibilityBuilder = (Module)obj;
            Preconditions2.checkNotNullParameter((Object)eligibilityBuilder, "$receiver");
            Function2<Scope, DefinitionParameters, ScanStore> scanStoreDefinition = ScanStoreFactory.INSTANCE;
            // A null qualifier makes each binding the default, unnamed one for its class. That is
            // exactly what the factories' own get calls, which also pass a null qualifier, look
            // up.
            Qualifier actionAux = null;
            DefinitionFactory actionMode = DefinitionFactory.INSTANCE;
            Kind actionFactoryKind = Kind.Single;
            // In Koin 2 the arguments are scope name, qualifier and primary type. Both nulls put
            // the binding in the root scope with no name, keyed only by the Kotlin class given
            // here.
            BeanDefinition singleInstanceFactory = new BeanDefinition<>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ScanStore.class));
            Preconditions2.checkNotNullParameter(scanStoreDefinition, "<set-?>");
            // The definition function is what the container calls on resolution. ScanStoreFactory
            // returns a ScanStoreImpl, so consumers asking for ScanStore receive that class.
            singleInstanceFactory.definition = scanStoreDefinition;
            Preconditions2.checkNotNullParameter((Object)((Object)actionFactoryKind), "<set-?>");
            // Kind.Single makes the container call the factory once and hand out the cached result
            // on every later request.
            singleInstanceFactory.kind = actionFactoryKind;
            // Options(false, false) again leaves eager creation and override off, this time for
            // the single definition.
            eligibilityBuilder.declareDefinition(singleInstanceFactory, new Options(false, false));
            // Same pattern for AppInstallStore, whose factory returns an AppControlController.
            Function2<Scope, DefinitionParameters, AppInstallStore> appInstallDefinition = AppInstallFactory.INSTANCE;
            DefinitionFactory actionMode2 = DefinitionFactory.INSTANCE;
            Kind actionFactoryKind2 = Kind.Single;
            BeanDefinition singleInstanceFactory2 = new BeanDefinition<>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AppInstallStore.class));
            Preconditions2.checkNotNullParameter(appInstallDefinition, "<set-?>");
            singleInstanceFactory2.definition = appInstallDefinition;
            Preconditions2.checkNotNullParameter((Object)((Object)actionFactoryKind2), "<set-?>");
            singleInstanceFactory2.kind = actionFactoryKind2;
            eligibilityBuilder.declareDefinition(singleInstanceFactory2, new Options(false, false));
            // BankingProtection is bound to an UpgradeViewModel. Because it is Single, the
            // instance TimedFeatureFactory pulls in is the same one any other consumer of
            // BankingProtection gets.
            Function2<Scope, DefinitionParameters, BankingProtection> storeMarkerDefinition = StoreMarkerFactory.INSTANCE;
            DefinitionFactory actionMode3 = DefinitionFactory.INSTANCE;
            Kind actionFactoryKind3 = Kind.Single;
            BeanDefinition singleInstanceFactory3 = new BeanDefinition<>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(BankingProtection.class));
            Preconditions2.checkNotNullParameter(storeMarkerDefinition, "<set-?>");
            singleInstanceFactory3.definition = storeMarkerDefinition;
            Preconditions2.checkNotNullParameter((Object)((Object)actionFactoryKind3), "<set-?>");
            singleInstanceFactory3.kind = actionFactoryKind3;
            eligibilityBuilder.declareDefinition(singleInstanceFactory3, new Options(false, false));
            // Requests for TimedFeatureState receive the ProtectionController built in
            // TimedFeatureFactory.
            Function2<Scope, DefinitionParameters, TimedFeatureState> timedFeatureDefinition = TimedFeatureFactory.INSTANCE;
            DefinitionFactory actionMode4 = DefinitionFactory.INSTANCE;
            Kind actionFactoryKind4 = Kind.Single;
            BeanDefinition singleInstanceFactory4 = new BeanDefinition<>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TimedFeatureState.class));
            Preconditions2.checkNotNullParameter(timedFeatureDefinition, "<set-?>");
            singleInstanceFactory4.definition = timedFeatureDefinition;
            Preconditions2.checkNotNullParameter((Object)((Object)actionFactoryKind4), "<set-?>");
            singleInstanceFactory4.kind = actionFactoryKind4;
            eligibilityBuilder.declareDefinition(singleInstanceFactory4, new Options(false, false));
            Function2<Scope, DefinitionParameters, PrivacyRepository> vpnControllerDefinition = VpnControllerFactory.INSTANCE;
            DefinitionFactory actionMode5 = DefinitionFactory.INSTANCE;
            Kind actionFactoryKind5 = Kind.Single;
            // The key is the privacy feature (PrivacyRepository), and the factory supplies a VpnManager.
            BeanDefinition singleInstanceFactory5 = new BeanDefinition<>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyRepository.class));
            Preconditions2.checkNotNullParameter(vpnControllerDefinition, "<set-?>");
            singleInstanceFactory5.definition = vpnControllerDefinition;
            Preconditions2.checkNotNullParameter((Object)((Object)actionFactoryKind5), "<set-?>");
            singleInstanceFactory5.kind = actionFactoryKind5;
            eligibilityBuilder.declareDefinition(singleInstanceFactory5, new Options(false, false));
            // Requests for FinderController2 receive the PromotionViewModel created by
            // StateStoreFactory.
            Function2<Scope, DefinitionParameters, FinderController2> stateStoreDefinition = StateStoreFactory.INSTANCE;
            DefinitionFactory actionMode6 = DefinitionFactory.INSTANCE;
            Kind actionFactoryKind6 = Kind.Single;
            BeanDefinition singleInstanceFactory6 = new BeanDefinition<>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(FinderController2.class));
            Preconditions2.checkNotNullParameter(stateStoreDefinition, "<set-?>");
            singleInstanceFactory6.definition = stateStoreDefinition;
            Preconditions2.checkNotNullParameter((Object)((Object)actionFactoryKind6), "<set-?>");
            singleInstanceFactory6.kind = actionFactoryKind6;
            eligibilityBuilder.declareDefinition(singleInstanceFactory6, new Options(false, false));
            // Unit is the Kotlin no-value result that the Function1 contract expects. The Module
            // itself was changed in place.
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds the object registered for AppInstallStore. It gathers controllers from the scope,
     * adds three display strings, the package and browser activity names, a settings flag and a
     * notification, and passes all fourteen values to AppControlController.
     */
    static final class AppInstallFactory
    extends Lambda
    implements Function2 {
        public static final AppInstallFactory INSTANCE = new AppInstallFactory();

        AppInstallFactory() {
            // Arity 2 matches invoke's two arguments, the resolving Scope and the definition
            // parameters.
            super(2);
        }

        @Override
        public final Object invoke(Object scopeArg, Object paramsArg) {
            // The container passes the Scope and the caller's parameters as plain Objects. Both
            // are cast and then passed to the check under their Kotlin names.
            Scope scopeReceiver = (Scope)scopeArg;
            DefinitionParameters noOpRunnable = (DefinitionParameters)paramsArg;
            Preconditions2.checkNotNullParameter((Object)scopeReceiver, "$receiver");
            Preconditions2.checkNotNullParameter((Object)noOpRunnable, "it");
            // The null qualifier and null parameter supplier select the unqualified binding of
            // each class and pass no definition parameters to it.
            Qualifier actionAux = null;
            Function0 paramsHolder = null;
            // Context is looked up twice through the same binding. context2 only supplies the
            // package name, while context goes into the constructor.
            Context context2 = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            Context context = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            // Each get resolves its class on the spot. If a binding is missing, Koin throws and
            // the whole AppInstallStore creation is aborted.
            CosmosSyncController cosmosSyncController = (CosmosSyncController)scopeReceiver.get(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), actionAux, paramsHolder);
            ScheduleStatus scheduleStatus = (ScheduleStatus)scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), actionAux, paramsHolder);
            TelemetryReporter telemetryReporter = (TelemetryReporter)scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, paramsHolder);
            ActivityMonitor appComponent = (ActivityMonitor)scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActivityMonitor.class), actionAux, paramsHolder);
            PurchaseController2 purchaseController2 = (PurchaseController2)scopeReceiver.get(Reflection.getOrCreateKotlinClass(PurchaseController2.class), actionAux, paramsHolder);
            PsbStatusListener psbStatusListener = (PsbStatusListener)scopeReceiver.get(Reflection.getOrCreateKotlinClass(PsbStatusListener.class), actionAux, paramsHolder);
            // The three names are string literals. The check labels mention string resources, but
            // changing those resources does not change what is passed here.
            String appName = "Northwind Shield";
            Preconditions2.checkNotNullExpressionValue((Object)appName, "context.getString(R.string.APP_NAME)");
            String appNameLong = "Northwind Web Shield";
            Preconditions2.checkNotNullExpressionValue((Object)appNameLong, "context.getString(R.string.APP_NAME_LONG)");
            String browserName = "Northwind Shield Navigator";
            Preconditions2.checkNotNullExpressionValue((Object)browserName, "context.getString(R.string.BROWSER_NAME)");
            // The package name is read from the Context at creation time and handed on as a plain
            // string, together with the activity name below.
            String packageName = context2.getPackageName();
            Preconditions2.checkNotNullExpressionValue((Object)packageName, "context.packageName");
            Class<BrowserActivity> activityClass = BrowserActivity.class;
            // Class.getName yields the fully qualified binary name of BrowserActivity, for example
            // with a dollar sign for a nested class.
            String activityName = activityClass.getName();
            Preconditions2.checkNotNullExpressionValue((Object)activityName, "BrowserActivity::class.java.name");
            // The clear-history flag is read once. The boolean passed in is a snapshot taken at
            // first resolution, because the Single kind means this factory runs only once.
            boolean enabled = ((SettingsStore2)scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, paramsHolder)).isClearBrowsingHistory();
            NotificationController notificationController = (NotificationController)scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), actionAux, paramsHolder);
            // A Notification is built during resolution and given to the new controller. With the
            // Single kind that happens once per container.
            Notification notification = notificationController.buildNotification();
            FeatureController featureController = (FeatureController)scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureController.class), actionAux, paramsHolder);
            // The current status value is read but not passed on.
            Object featureStatus = featureController.enabledState().getValue();
            // The returned AppControlController is what the container caches and serves for
            // AppInstallStore.
            AppControlController appControlController = new AppControlController(context, cosmosSyncController, scheduleStatus, telemetryReporter, appComponent, purchaseController2, psbStatusListener, appName, appNameLong, browserName, packageName, activityName, enabled, notification);
            return appControlController;
        }
    }

    /**
     * Builds the ProtectionController bound to TimedFeatureState. Its inputs are scope
     * collaborators, a string array resource, a fixed token endpoint, the current user agent and
     * the shared BankingProtection.
     */
    static final class TimedFeatureFactory
    extends Lambda
    implements Function2 {
        public static final TimedFeatureFactory INSTANCE = new TimedFeatureFactory();

        TimedFeatureFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object scopeArg, Object paramsArg) {
            Scope scopeReceiver = (Scope)scopeArg;
            DefinitionParameters noOpRunnable = (DefinitionParameters)paramsArg;
            Preconditions2.checkNotNullParameter((Object)scopeReceiver, "$receiver");
            Preconditions2.checkNotNullParameter((Object)noOpRunnable, "it");
            Qualifier actionAux = null;
            Function0 paramsHolder = null;
            Context context2 = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            Context context = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            ScheduleStatus scheduleStatus = (ScheduleStatus)scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), actionAux, paramsHolder);
            TelemetryReporter telemetryReporter = (TelemetryReporter)scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, paramsHolder);
            // Resources come from context2, while context is the one handed to the controller.
            // Both come from the Context binding.
            Resources resources = context2.getResources();
            int credentialsArrayId = 2130903041;
            // getStringArray throws Resources.NotFoundException if the id has no array resource.
            // That would make the resolution of TimedFeatureState fail.
            String[] stringArray = resources.getStringArray(credentialsArrayId);
            String credentialsMessage = "context.resources.getStr\u2026ORMAN_SIMPLE_CREDENTIALS)";
            Preconditions2.checkNotNullExpressionValue((Object)stringArray, (String)credentialsMessage);
            // The endpoint is a literal, and ScanStoreFactory passes the same literal to
            // ScanConnector. Both must be changed together to keep them pointing at one service.
            String tokenUrl = "https://auth.service.example/v1/tokens";
            String tokenUrlMessage = "context.resources.getString(R.string.DOORMAN_URI)";
            Preconditions2.checkNotNullExpressionValue((Object)tokenUrl, (String)tokenUrlMessage);
            UserAgentBuilder userAgentBuilder = (UserAgentBuilder)scopeReceiver.get(Reflection.getOrCreateKotlinClass(UserAgentBuilder.class), actionAux, paramsHolder);
            // The user agent is computed once and passed by value. The controller keeps whatever
            // UserAgentBuilder returned at first resolution.
            String userAgent = userAgentBuilder.userAgent();
            CosmosSyncController cosmosSyncController = (CosmosSyncController)scopeReceiver.get(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), actionAux, paramsHolder);
            // The first request for BankingProtection runs StoreMarkerFactory, and later requests
            // get the cached Single. Either way, this controller shares the UpgradeViewModel with
            // every other consumer.
            BankingProtection storeMarker = (BankingProtection)scopeReceiver.get(Reflection.getOrCreateKotlinClass(BankingProtection.class), actionAux, paramsHolder);
            AboutSafeBankingService dataSubscriptionSource = (AboutSafeBankingService)scopeReceiver.get(Reflection.getOrCreateKotlinClass(AboutSafeBankingService.class), actionAux, paramsHolder);
            ProtectionController protectionController = new ProtectionController(context, scheduleStatus, telemetryReporter, stringArray, tokenUrl, userAgent, cosmosSyncController, storeMarker, dataSubscriptionSource);
            return protectionController;
        }
    }

    /**
     * Assembles the ScanStoreImpl bound to ScanStore. It prepares an Intent for the antivirus scan
     * view, a notification and a ScanConnector, creates two helpers directly, and passes all of
     * them with the shared controllers to the store.
     */
    static final class ScanStoreFactory
    extends Lambda
    implements Function2 {
        public static final ScanStoreFactory INSTANCE = new ScanStoreFactory();

        ScanStoreFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object scopeArg, Object paramsArg) {
            Scope scopeReceiver = (Scope)scopeArg;
            DefinitionParameters noOpRunnable = (DefinitionParameters)paramsArg;
            Preconditions2.checkNotNullParameter((Object)scopeReceiver, "$receiver");
            Preconditions2.checkNotNullParameter((Object)noOpRunnable, "it");
            Qualifier actionAux = null;
            Function0 paramsHolder = null;
            NavigationLauncher navigationLauncher = (NavigationLauncher)scopeReceiver.get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), actionAux, paramsHolder);
            // The Intent targets the scan view with a null second argument. It is later carried by
            // the ScanConnector.
            Intent intent = navigationLauncher.intentFor(NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_SCAN_VIEW, null);
            // The result is dropped. The call only forces ConfigSource to resolve, which on a
            // first request creates the Single instance declared in ServiceModule.
            scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), actionAux, paramsHolder);
            Context context = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            TelemetryReporter telemetryReporter = (TelemetryReporter)scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, paramsHolder);
            ScheduleStatus scheduleStatus = (ScheduleStatus)scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), actionAux, paramsHolder);
            PurchaseController2 purchaseController2 = (PurchaseController2)scopeReceiver.get(Reflection.getOrCreateKotlinClass(PurchaseController2.class), actionAux, paramsHolder);
            Context context2 = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            // ScanSettingsViewModel and InfectionScanner are built with new instead of resolved.
            // They belong to this ScanStoreImpl alone and cannot be reached through the container.
            ScanSettingsViewModel scanSettingsViewModel = new ScanSettingsViewModel(context2);
            Context context3 = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            InfectionScanner infectionScanner = new InfectionScanner(context3);
            // Another lookup whose result is dropped. Its only effect is resolving Context, and
            // the same holds four lines below.
            scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            SettingsStore2 settingsStore2 = (SettingsStore2)scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, paramsHolder);
            ConfigSource configSource = (ConfigSource)scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), actionAux, paramsHolder);
            Context context5 = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            NotificationController notificationController = (NotificationController)scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), actionAux, paramsHolder);
            // The Notification is built here and passed to ScanConnector, not to the store itself.
            Notification notification = notificationController.buildNotification();
            SettingsController settingsController = (SettingsController)scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), actionAux, paramsHolder);
            // ScanConnector gets the settings store, the config, a Context, the shared endpoint
            // literal, null, the notification, the scan Intent, the settings controller and false.
            // The arguments are positional, so their order must follow the constructor.
            ScanConnector scanConnector = new ScanConnector(settingsStore2, configSource, context5, "https://auth.service.example/v1/tokens", null, notification, intent, settingsController, false);
            // The store is built last, once every collaborator exists. It becomes the cached
            // ScanStore instance.
            ScanStoreImpl scanStoreImpl = new ScanStoreImpl(context, telemetryReporter, scheduleStatus, purchaseController2, scanSettingsViewModel, infectionScanner, scanConnector);
            return scanStoreImpl;
        }
    }

    /**
     * Builds the PromotionViewModel served for FinderController2 from five scope lookups and a
     * Notification built during resolution.
     */
    static final class StateStoreFactory
    extends Lambda
    implements Function2 {
        public static final StateStoreFactory INSTANCE = new StateStoreFactory();

        StateStoreFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object scopeArg, Object paramsArg) {
            Scope scopeReceiver = (Scope)scopeArg;
            DefinitionParameters noOpRunnable = (DefinitionParameters)paramsArg;
            Preconditions2.checkNotNullParameter((Object)scopeReceiver, "$receiver");
            Preconditions2.checkNotNullParameter((Object)noOpRunnable, "it");
            Qualifier actionAux = null;
            Function0 paramsHolder = null;
            Context context = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            ProtectionSettings protectionSettings = (ProtectionSettings)scopeReceiver.get(Reflection.getOrCreateKotlinClass(ProtectionSettings.class), actionAux, paramsHolder);
            ServiceStateSource serviceStateSource = (ServiceStateSource)scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), actionAux, paramsHolder);
            FeatureController featureController = (FeatureController)scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureController.class), actionAux, paramsHolder);
            TelemetryReporter telemetryReporter = (TelemetryReporter)scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, paramsHolder);
            NotificationController notificationController = (NotificationController)scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), actionAux, paramsHolder);
            Notification notification = notificationController.buildNotification();
            // The local variable is typed as FinderController2, the type the binding is keyed by,
            // although a PromotionViewModel is constructed.
            FinderController2 finderController2 = new PromotionViewModel(context, protectionSettings, serviceStateSource, featureController, telemetryReporter, notification);
            return finderController2;
        }
    }

    /**
     * Creates the BankingProtection binding. It reads nothing from the scope, so it depends on no
     * other definition.
     */
    static final class StoreMarkerFactory
    extends Lambda
    implements Function2 {
        public static final StoreMarkerFactory INSTANCE = new StoreMarkerFactory();

        StoreMarkerFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object scopeArg, Object paramsArg) {
            Scope scopeReceiver = (Scope)scopeArg;
            DefinitionParameters noOpRunnable = (DefinitionParameters)paramsArg;
            Preconditions2.checkNotNullParameter((Object)scopeReceiver, "$receiver");
            Preconditions2.checkNotNullParameter(noOpRunnable, "it");
            // A fresh UpgradeViewModel (the banking protection state) is made per invocation. Sharing comes only from the Single
            // kind set in Definitions.
            BankingProtection storeMarkerImpl = new UpgradeViewModel();
            return storeMarkerImpl;
        }
    }

    /**
     * Builds the VpnManager stored under PrivacyRepository from scope collaborators and a new
     * PrivacySettings.
     */
    static final class VpnControllerFactory
    extends Lambda
    implements Function2 {
        public static final VpnControllerFactory INSTANCE = new VpnControllerFactory();

        VpnControllerFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object scopeArg, Object paramsArg) {
            Scope scopeReceiver = (Scope)scopeArg;
            DefinitionParameters noOpRunnable = (DefinitionParameters)paramsArg;
            Preconditions2.checkNotNullParameter((Object)scopeReceiver, "$receiver");
            Preconditions2.checkNotNullParameter((Object)noOpRunnable, "it");
            Qualifier actionAux = null;
            Function0 paramsHolder = null;
            ConfigSource configSource = (ConfigSource)scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), actionAux, paramsHolder);
            Context context = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            Application application = (Application)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Application.class), actionAux, paramsHolder);
            TelemetryReporter telemetryReporter = (TelemetryReporter)scopeReceiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, paramsHolder);
            Context context2 = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            // PrivacySettings is created here from a Context rather than resolved, so it belongs
            // to this VpnManager alone.
            PrivacySettings privacySettings = new PrivacySettings(context2);
            NotificationController notificationController = (NotificationController)scopeReceiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), actionAux, paramsHolder);
            ScheduleStatus scheduleStatus = (ScheduleStatus)scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), actionAux, paramsHolder);
            // Two false flags are passed by position between the notification controller and the
            // schedule status. Their meaning is set by the VpnManager constructor.
            PrivacyRepository vpnController = new VpnManager(context, application, telemetryReporter, privacySettings, notificationController, false, false, scheduleStatus);
            return vpnController;
        }
    }

}
