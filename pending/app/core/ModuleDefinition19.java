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
 * Builds an EventStore from a ViewStore, not from the ScanStore its siblings use. The ViewStore is
 * requested with a null qualifier and null parameters.
 */
final class ModuleDefinition19 extends Lambda implements Function2 {
   public static final ModuleDefinition19 INSTANCE = new ModuleDefinition19();

   @Override
   public final Object write(Object receiver, Object params) {
      esg $receiver = (esg) receiver;
      bfo.If it = (bfo.If) params;
      efr.read($receiver, "$receiver");
      efr.read(it, "it");
      h.aux qualifier = (h.aux)null;
      eep parameters = (eep)null;
      return new EventStore((ViewStore)$receiver.write(egf.read(ViewStore.class), qualifier, parameters));
   }

   ModuleDefinition19() {
      super(2);
   }
}
