/*
 * Creates a fresh FinderStatusController per call and passes it the FinderController2 and
 * ConfigSource that the calling Scope resolves. ConfigSpecProvider binds INSTANCE as that type's
 * factory definition.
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

final class ActionBuilderNine extends Lambda implements Function2 {
   public static final ActionBuilderNine INSTANCE = new ActionBuilderNine();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // Arguments are resolved left to right, FinderController2 first, each by its unqualified
      // binding and without extra parameters, then passed in constructor order.
      return new app.core.FinderStatusController((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null), (ConfigSource)$receiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), (Qualifier)null, (Function0)null));
   }

   ActionBuilderNine() {
      super(2);
   }
}
