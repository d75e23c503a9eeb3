/*
 * Builds a new FinderStatusUseCase for each request and injects the FinderController2 that the
 * calling Scope resolves. ConfigSpecProvider binds INSTANCE as this type's factory definition.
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

final class ActionBuilderThirteen extends Lambda implements Function2 {
   public static final ActionBuilderThirteen INSTANCE = new ActionBuilderThirteen();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      // Each null check throws before any lookup, so a null scope or parameters object never
      // reaches the constructor.
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      return new app.core.FinderStatusUseCase((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null));
   }

   ActionBuilderThirteen() {
      super(2);
   }
}
