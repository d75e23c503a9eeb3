/*
 * Builds a new HasFinderEverBeenTurnedOnUseCase each time Koin invokes it, and hands the
 * constructor the FinderController2 resolved from the calling Scope. ConfigSpecProvider registers
 * INSTANCE as the factory definition for that type.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class ActionBuilderEight extends Lambda implements Function2 {
   public static final ActionBuilderEight INSTANCE = new ActionBuilderEight();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // With no qualifier and no parameter supplier, Koin resolves the default, unqualified
      // FinderController2 binding.
      return new app.core.HasFinderEverBeenTurnedOnUseCase((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null));
   }

   ActionBuilderEight() {
      super(2);
   }
}
