package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

// Factory lambda that resolves its dependencies from the scope and creates a DismissAndAdvanceLaunch.
final class ReportStateFactory extends Lambda implements Function2 {
   public static final ReportStateFactory INSTANCE = new ReportStateFactory();

   /**
    * Creates a new DismissAndAdvanceLaunch on every call. Its three dependencies are resolved in
    * constructor order, and params is only checked for null.
    */
   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((ScopeReceiver)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      Function0 parametersProvider = (Function0)null;
      Object value = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(SettingsStore2.class), qualifier, parametersProvider);
      // Reset to null before each lookup but never given another value, so every dependency here
      // is resolved without a qualifier or parameters.
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      Object appInstallStore = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(AppInstallStore.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      value = new DismissAndAdvanceLaunch((SettingsStore2)value, (AppInstallStore)appInstallStore, (StartupStateResolver)((ScopeReceiver)scope).resolve(Reflection.kClassOf(StartupStateResolver.class), qualifier, parametersProvider));
      return value;
   }

   ReportStateFactory() {
      super(2);
   }
}
