/*
 * Koin definition that builds an ObserveAvFeatureUiStateUseCase from two dependencies resolved
 * from the scope given to invoke, a ScanStore and a ConfigSource. It holds no state, so its shared
 * INSTANCE can serve any number of resolutions.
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

final class ModuleDefinition5 extends Lambda implements Function2 {
   public static final ModuleDefinition5 INSTANCE = new ModuleDefinition5();

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $receiver = (Scope) receiver;
      DefinitionParameters it = (DefinitionParameters) params;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // Arguments are evaluated left to right, so ScanStore is resolved before ConfigSource; both
      // use the unqualified binding, and a missing one makes Koin throw at that lookup.
      return new ObserveAvFeatureUiStateUseCase((ScanStore)$receiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), qualifier, parameters), (ConfigSource)$receiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, parameters));
   }

   ModuleDefinition5() {
      // Declares two arguments for invoke.
      super(2);
   }
}
