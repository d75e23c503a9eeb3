package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registered in ConfigSpecProvider under TokenRefresher. Each call constructs a new refresher
 * around the resolved FinderController2.
 */
final class ActionBuilderSix extends Lambda implements Function2 {
   public static final ActionBuilderSix INSTANCE = new ActionBuilderSix();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      return new app.core.TokenRefresher((FinderController2)$receiver.resolve(Reflection.getOrCreateKotlinClass(FinderController2.class), (Hooks.ActionAux)null, (Function0)null));
   }

   ActionBuilderSix() {
      super(2);
   }
}
