/*
 * Produces an AppSettingsAction holding the SettingsStore2 resolved, unqualified and without
 * parameters, from the calling Koin scope. ScanScreenRegistry registers this lambda as the factory
 * for AppSettingsAction.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Factory lambda that resolves its dependency from the scope and creates an AppSettingsAction.
final class ScanStateFactoryB extends Lambda implements Function2 {
   /**
    * A single shared instance works because the lambda keeps no fields.
    */
   public static final ScanStateFactoryB INSTANCE = new ScanStateFactoryB();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      Object value = new AppSettingsAction((SettingsStore2)((Scope)scope).get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parametersProvider));
      return value;
   }

   ScanStateFactoryB() {
      // Arity 2 matches the scope and parameters pair that invoke takes.
      super(2);
   }
}
