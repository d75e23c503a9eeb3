/*
 * Builds a new XiaomiFinderInstructionsUseCase on every invocation from two dependencies looked up
 * in the calling Scope. ConfigSpecProvider registers INSTANCE as the factory for that type.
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

final class ActionBuilderFour extends Lambda implements Function2 {
   public static final ActionBuilderFour INSTANCE = new ActionBuilderFour();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // Java evaluates arguments left to right, so FinderController2 is resolved before
      // XiaomiInstructionsGuard, each by its default binding. If either lookup fails, the use case
      // is not built.
      return new app.core.XiaomiFinderInstructionsUseCase((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null), (XiaomiInstructionsGuard)$receiver.get(Reflection.getOrCreateKotlinClass(XiaomiInstructionsGuard.class), (Qualifier)null, (Function0)null));
   }

   ActionBuilderFour() {
      super(2);
   }
}
