/*
 * Creates a new FileCleanupTask per invocation from the FinderController2 resolved in the calling
 * Scope. ConfigSpecProvider registers INSTANCE as the factory for FileCleanupTask.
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

final class ActionBuilderThree extends Lambda implements Function2 {
   public static final ActionBuilderThree INSTANCE = new ActionBuilderThree();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      DefinitionParameters it = (DefinitionParameters)paramsArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // The null qualifier and the null parameter supplier select the default, unqualified
      // FinderController2 binding with no extra arguments.
      return new app.core.FileCleanupTask((FinderController2)$receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), (Qualifier)null, (Function0)null));
   }

   ActionBuilderThree() {
      super(2);
   }
}
