package app.core;

// Factory lambda that resolves its dependencies from the scope and creates a LegacyFlagUseCase.
final class AccountFactoryB extends LambdaBase implements Function2 {
   public static final AccountFactoryB INSTANCE = new AccountFactoryB();

   /**
    * Builds a new LegacyFlagUseCase from SettingsStore2 and ConfigSource. Both are resolved by
    * class alone in constructor order, and params is only checked for null.
    */
   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((ScopeReceiver)scope, "$receiver");
      Preconditions2.requireNonNullParameter((HuaweiInstructionsProvider.NoOpRunnable)params, "it");
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      Function0 parametersProvider = (Function0)null;
      Object value = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(SettingsStore2.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      value = new LegacyFlagUseCase((SettingsStore2)value, (ConfigSource)((ScopeReceiver)scope).resolve(Reflection.kClassOf(ConfigSource.class), qualifier, parametersProvider));
      return value;
   }

   AccountFactoryB() {
      super(2);
   }
}
