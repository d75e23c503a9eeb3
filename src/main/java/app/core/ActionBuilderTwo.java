/*
 * Builds a new LocaleInfoFunction per invocation around the FinderController2 resolved from the
 * calling Scope. It is the first factory that ConfigSpecProvider registers.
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

final class ActionBuilderTwo extends Lambda implements Function2 {
   public static final ActionBuilderTwo INSTANCE = new ActionBuilderTwo();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // The lookup uses the default FinderController2 binding, because no qualifier and no
      // parameter supplier are given.
      return new app.core.LocaleInfoFunction((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null));
   }

   /**
    * Arity 2 matches invoke's two arguments, the scope and the parameters.
    */
   ActionBuilderTwo() {
      super(2);
   }
}
