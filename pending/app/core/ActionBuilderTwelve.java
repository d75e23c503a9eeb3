package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument factory; every call returns a new ObserveFinderActiveUseCase over the
 * FinderController2 resolved from the receiver.
 */
final class ActionBuilderTwelve extends Lambda implements Function2 {
   public static final ActionBuilderTwelve INSTANCE = new ActionBuilderTwelve();

   @Override
   public final Object invoke(Object receiverArg, Object paramsArg) {
      Scope $receiver = (Scope)receiverArg;
      // A parameter of any other type fails this cast. The value is only null-checked.
      app.core.HuaweiInstructionsProvider.NoOpRunnable it = (app.core.HuaweiInstructionsProvider.NoOpRunnable)paramsArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      Intrinsics.checkParameter(it, "it");
      return new app.core.ObserveFinderActiveUseCase((FinderController2)$receiver.resolve(Reflection.getOrCreateKotlinClass(FinderController2.class), (Hooks.ActionAux)null, (Function0)null));
   }

   ActionBuilderTwelve() {
      super(2);
   }
}
