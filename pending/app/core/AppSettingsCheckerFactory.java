package app.core;

/**
 * Builds an AppSettingsChecker from six scope dependencies. It has the widest constructor of the
 * factories here.
 */
final class AppSettingsCheckerFactory extends LambdaBase implements Function2 {
    public static final AppSettingsCheckerFactory INSTANCE = new AppSettingsCheckerFactory();

    AppSettingsCheckerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        FinderController2 finderController2 = (FinderController2) scopeReceiver.resolve(Reflection.kotlinClassOf(FinderController2.class), null, null);
        ServiceStateSource serviceStateSource = (ServiceStateSource) scopeReceiver.resolve(Reflection.kotlinClassOf(ServiceStateSource.class), null, null);
        NotificationController notificationController = (NotificationController) scopeReceiver.resolve(Reflection.kotlinClassOf(NotificationController.class), null, null);
        NavigationLauncher navigationLauncher = (NavigationLauncher) scopeReceiver.resolve(Reflection.kotlinClassOf(NavigationLauncher.class), null, null);
        // The arguments follow this constructor order: FinderController2, service state,
        // notifications, navigation, then SettingsStore2 and ScheduleStatus, both resolved inline.
        // A cast fails if resolve returns another type.
        return new AppSettingsChecker(finderController2, serviceStateSource, notificationController, navigationLauncher, (SettingsStore2) scopeReceiver.resolve(Reflection.kotlinClassOf(SettingsStore2.class), null, null), (ScheduleStatus) scopeReceiver.resolve(Reflection.kotlinClassOf(ScheduleStatus.class), null, null));
    }
}
