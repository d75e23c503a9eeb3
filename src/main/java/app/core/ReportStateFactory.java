/*
 * Creates a DismissAndAdvanceLaunch from a SettingsStore2, an AppInstallStore and a
 * StartupStateResolver, fetched in that order from the calling Koin scope. ReportScreenRegistry
 * installs this lambda as the factory for DismissAndAdvanceLaunch, so each request builds a new
 * instance.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Factory lambda that resolves its dependencies from the scope and creates a DismissAndAdvanceLaunch.
final class ReportStateFactory extends Lambda implements Function2 {
   public static final ReportStateFactory INSTANCE = new ReportStateFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      // Each get uses a null qualifier and a null parameters provider, so it returns the
      // unqualified definition of that class and throws if the scope has none. A failure stops
      // invoke before the later lookups run.
      Object value = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      Object appInstallStore = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      value = new DismissAndAdvanceLaunch((SettingsStore2)value, (AppInstallStore)appInstallStore, (StartupStateResolver)((Scope)scope).get(Reflection.getOrCreateKotlinClass(StartupStateResolver.class), qualifier, parametersProvider));
      return value;
   }

   ReportStateFactory() {
      super(2);
   }
}
