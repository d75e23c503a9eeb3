package app.core;

import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.core.h;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a RemoveInfectedFilesUseCase from one ScanStore. The ScanStore is requested by class with
 * a null qualifier and null parameters. params is cast but not used in the result.
 */
final class ModuleDefinition8 extends Lambda implements Function2 {
   public static final ModuleDefinition8 INSTANCE = new ModuleDefinition8();

   @Override
   public final Object write(Object receiver, Object params) {
      esg $receiver = (esg) receiver;
      bfo.If it = (bfo.If) params;
      efr.read($receiver, "$receiver");
      efr.read(it, "it");
      h.aux qualifier = (h.aux)null;
      eep parameters = (eep)null;
      return new RemoveInfectedFilesUseCase((ScanStore)$receiver.write(egf.read(ScanStore.class), qualifier, parameters));
   }

   ModuleDefinition8() {
      super(2);
   }
}
