/*
 * Koin definition that assembles a ScanStatusPresenter from four collaborators resolved from the
 * scope passed to invoke: a ScanStore, a NotificationController, a NavigationLauncher and a
 * ScheduleStatus. Each lookup uses the same null qualifier and null parameter supplier, so every
 * dependency comes from its unqualified binding.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

final class ModuleDefinition2 extends Lambda implements Function2 {
   public static final ModuleDefinition2 INSTANCE = new ModuleDefinition2();

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $receiver = (Scope) receiver;
      DefinitionParameters it = (DefinitionParameters) params;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // The lookups run one after another in this order; if any binding is missing, Koin throws at
      // that lookup and the later ones never run.
      ScanStore scanStore = (ScanStore)$receiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), qualifier, parameters);
      NotificationController notificationSettings = (NotificationController)$receiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), qualifier, parameters);
      NavigationLauncher cacheStore = (NavigationLauncher)$receiver.get(Reflection.getOrCreateKotlinClass(NavigationLauncher.class), qualifier, parameters);
      ScheduleStatus contextProvider = (ScheduleStatus)$receiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), qualifier, parameters);
      // Constructor arguments must stay in this order, since the local names do not match the
      // types they hold.
      return new ScanStatusPresenter(scanStore, notificationSettings, cacheStore, contextProvider);
   }

   ModuleDefinition2() {
      // Arity 2 for scope and parameters.
      super(2);
   }
}
