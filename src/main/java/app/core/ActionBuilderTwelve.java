/*
 * Returns a fresh ObserveFinderActiveUseCase on each call, wired to the FinderController2 that the
 * calling Scope resolves. ConfigSpecProvider uses INSTANCE as this type's factory definition.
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

final class ActionBuilderTwelve extends Lambda implements Function2 {
   public static final ActionBuilderTwelve INSTANCE = new ActionBuilderTwelve();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      // Koin passes the requesting Scope and the definition parameters as untyped objects, so they
      // are cast to their real types before the null checks and the lookup.
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      return new app.core.ObserveFinderActiveUseCase((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null));
   }

   ActionBuilderTwelve() {
      super(2);
   }
}
