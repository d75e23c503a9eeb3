/*
 * Creates a LegacyFlagUseCase from a SettingsStore2 and a ConfigSource, both resolved from the
 * calling Koin scope. The SettingsStore2 lookup runs first and its result is held in value, which
 * the new use case then overwrites.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

// Factory lambda that resolves its dependencies from the scope and creates a LegacyFlagUseCase.
final class AccountFactoryB extends Lambda implements Function2 {
   public static final AccountFactoryB INSTANCE = new AccountFactoryB();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      Object value = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      // ConfigSource is resolved as the second constructor argument, after the settings store. If
      // there is no ConfigSource definition, the call fails after SettingsStore2 has already been
      // obtained.
      value = new LegacyFlagUseCase((SettingsStore2)value, (ConfigSource)((Scope)scope).get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, parametersProvider));
      return value;
   }

   AccountFactoryB() {
      super(2);
   }
}
