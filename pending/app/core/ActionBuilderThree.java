package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for FileCleanupTask, bound in ConfigSpecProvider. Each invocation resolves
 * FinderController2 again and constructs a new task.
 */
final class ActionBuilderThree extends Lambda implements Function2 {
   public static final ActionBuilderThree INSTANCE = new ActionBuilderThree();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      return new app.core.FileCleanupTask((FinderController2)$receiver.resolve(Reflection.getOrCreateKotlinClass(FinderController2.class), (Hooks.ActionAux)null, (Function0)null));
   }

   ActionBuilderThree() {
      super(2);
   }
}
