/*
 * Builds a VpnErrorPresenter from four scope-resolved dependencies: a PrivacyRepository, a
 * NavigateManuallyUseCase, a NotificationController and a NavigationLauncher. Each is fetched by
 * class with a null qualifier and a null parameters provider, in constructor order, and the last
 * lookup runs inline in the constructor call.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

// Factory lambda that resolves its dependencies from the scope and creates a VpnErrorPresenter.
final class AccountFactoryK extends Lambda implements Function2 {
   public static final AccountFactoryK INSTANCE = new AccountFactoryK();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      // Each get throws when the scope has no matching definition. A failure in any of the four
      // lookups therefore leaves no presenter built, and the objects fetched earlier go unused.
      Object value = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      Object navigateManuallyUseCase = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      Object notificationController = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(NotificationController.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      // Resetting the qualifier and provider to null before each lookup leaves them null
      // throughout, so every dependency comes from the default, unqualified definition of its
      // type.
      value = new VpnErrorPresenter((PrivacyRepository)value, (NavigateManuallyUseCase)navigateManuallyUseCase, (NotificationController)notificationController, (NavigationLauncher)((Scope)scope).get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), qualifier, parametersProvider));
      return value;
   }

   AccountFactoryK() {
      // Arity 2 matches the scope and parameters pair that invoke takes.
      super(2);
   }
}
