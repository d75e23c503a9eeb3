package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

// Factory lambda that resolves its dependency from the scope and creates an AppSettingsAction.
final class ScanStateFactoryB extends Lambda implements Function2 {
   public static final ScanStateFactoryB INSTANCE = new ScanStateFactoryB();

   /**
    * Wraps the SettingsStore2 resolved from the scope, looked up by class alone, in a new
    * AppSettingsAction on every call. The params argument is only checked for null.
    */
   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((ScopeReceiver)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      Function0 parametersProvider = (Function0)null;
      Object value = new AppSettingsAction((SettingsStore2)((ScopeReceiver)scope).resolve(Reflection.kClassOf(SettingsStore2.class), qualifier, parametersProvider));
      return value;
   }

   ScanStateFactoryB() {
      super(2);
   }
}
