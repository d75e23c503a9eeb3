/*
 * Builds a PrivacyViewModel from six dependencies that it looks up in the Koin scope passed as the
 * first argument, so it can serve as a definition body that Koin calls with the requesting scope
 * and the definition parameters. invoke fetches each dependency by its Kotlin class, with no
 * qualifier and no parameters, and keeps it in a local. It then passes all six to the constructor
 * in the same order it fetched them.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

// Factory lambda that resolves its dependencies from the scope and creates a PrivacyViewModel.
final class AccountFactoryC extends Lambda implements Function2 {
   public static final AccountFactoryC INSTANCE = new AccountFactoryC();

   @Override
   public final Object invoke(Object scope, Object params) {
      // Both arguments arrive as Object and are cast where they are used, so an argument that is
      // not a Scope or DefinitionParameters fails with ClassCastException before any lookup runs.
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      // A null qualifier selects the unqualified definition of the type. Each get throws if the
      // scope has no such definition, which aborts invoke before the view model exists.
      Object value = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      Object notificationController = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(NotificationController.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      Object scheduleStatus = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      Object navigationLauncher = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      Object settingsStore = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      value = new PrivacyViewModel((PrivacyRepository)value, (NotificationController)notificationController, (ScheduleStatus)scheduleStatus, (NavigationLauncher)navigationLauncher, (SettingsStore2)settingsStore, (ConfigSource)((Scope)scope).get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, parametersProvider));
      return value;
   }

   AccountFactoryC() {
      // Arity 2 matches the scope-and-parameters pair that invoke accepts as a Function2.
      super(2);
   }
}
