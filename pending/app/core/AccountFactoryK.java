package app.core;

// Factory lambda that resolves its dependencies from the scope and creates a VpnErrorPresenter.
final class AccountFactoryK extends LambdaBase implements Function2 {
   public static final AccountFactoryK INSTANCE = new AccountFactoryK();

   /**
    * Builds a new VpnErrorPresenter on every call. The params argument is only checked for null.
    */
   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((ScopeReceiver)scope, "$receiver");
      Preconditions2.requireNonNullParameter((HuaweiInstructionsProvider.NoOpRunnable)params, "it");
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      Function0 parametersProvider = (Function0)null;
      // The four lookups run in constructor order: AccountSource, NavigateManuallyUseCase,
      // NotificationController, then NavigationLauncher inline. Each is resolved by class alone,
      // with the qualifier and parameters reset to null before every lookup.
      Object value = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(AccountSource.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      Object navigateManuallyUseCase = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(NavigateManuallyUseCase.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      Object notificationController = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(NotificationController.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      value = new VpnErrorPresenter((AccountSource)value, (NavigateManuallyUseCase)navigateManuallyUseCase, (NotificationController)notificationController, (NavigationLauncher)((ScopeReceiver)scope).resolve(Reflection.kClassOf(NavigationLauncher.class), qualifier, parametersProvider));
      return value;
   }

   AccountFactoryK() {
      super(2);
   }
}
