/*
 * Koin definition that returns a new AntiVirusScanner built on the ScanStore resolved from the
 * invoking scope. The class holds no state, so its single INSTANCE is reused.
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

final class ModuleDefinition13 extends Lambda implements Function2 {
   public static final ModuleDefinition13 INSTANCE = new ModuleDefinition13();

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $receiver = (Scope) receiver;
      DefinitionParameters it = (DefinitionParameters) params;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // With no qualifier and no parameter supplier the lookup returns the unqualified ScanStore,
      // which the cast then requires to be a ScanStore.
      return new AntiVirusScanner((ScanStore)$receiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), qualifier, parameters));
   }

   ModuleDefinition13() {
      // Two arguments for invoke.
      super(2);
   }
}
