package app.core;

// Factory lambda that resolves its dependencies from the scope and creates a PrivacyViewModel.
final class AccountFactoryC extends LambdaBase implements Function2 {
   public static final AccountFactoryC INSTANCE = new AccountFactoryC();

   /**
    * Builds a new PrivacyViewModel from six scope lookups. The params argument is only checked for
    * null.
    */
   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((ScopeReceiver)scope, "$receiver");
      Preconditions2.requireNonNullParameter((HuaweiInstructionsProvider.NoOpRunnable)params, "it");
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      Function0 parametersProvider = (Function0)null;
      // The lookups run in the same order as the constructor parameters: AccountSource,
      // NotificationController, ScheduleStatus, NavigationLauncher, SettingsStore2, then
      // ConfigSource. The last one is resolved inline.
      Object value = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(AccountSource.class), qualifier, parametersProvider);
      // Reset to null before every lookup, so no dependency here is qualified or given parameters.
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      Object notificationController = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(NotificationController.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      Object scheduleStatus = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(ScheduleStatus.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      Object navigationLauncher = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(NavigationLauncher.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      Object settingsStore = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(SettingsStore2.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      value = new PrivacyViewModel((AccountSource)value, (NotificationController)notificationController, (ScheduleStatus)scheduleStatus, (NavigationLauncher)navigationLauncher, (SettingsStore2)settingsStore, (ConfigSource)((ScopeReceiver)scope).resolve(Reflection.kClassOf(ConfigSource.class), qualifier, parametersProvider));
      return value;
   }

   AccountFactoryC() {
      super(2);
   }
}
