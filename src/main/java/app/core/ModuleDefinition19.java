/*
 * Koin definition that builds a GetAntiVirusFileAccessPermissionUseCase from the
 * PermissionRepository2 resolved in the scope given to invoke. Unlike most neighbouring
 * definitions it depends on PermissionRepository2 rather than ScanStore. The class holds no state,
 * so its INSTANCE is shared.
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

final class ModuleDefinition19 extends Lambda implements Function2 {
   public static final ModuleDefinition19 INSTANCE = new ModuleDefinition19();

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $receiver = (Scope) receiver;
      DefinitionParameters it = (DefinitionParameters) params;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // Null qualifier and null parameter supplier select the unqualified PermissionRepository2
      // binding.
      return new GetAntiVirusFileAccessPermissionUseCase((PermissionRepository2)$receiver.get(Reflection.getOrCreateKotlinClass(PermissionRepository2.class), qualifier, parameters));
   }

   ModuleDefinition19() {
      // Two arguments, matching invoke.
      super(2);
   }
}
